/*
 * Loads a data id's JSON in two requests. The first reply is accepted only with code 10000, and
 * its data is turned into a string and sent as the second request. The second reply goes to the
 * view as JSON under the original id.
 */
package com.lorlenor.show.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.lorlenor.show.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

public class MainPresenterImpl extends BaseCommonPresenter<MainQueryView> implements MainPresenter {

    public MainPresenterImpl(MainQueryView view) {
        super(view);
    }

    @Override
    public void loadJson(String dataId) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(dataId),new SimpleMyCallBack(){

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                // The reply arrives as a plain Object, so it is written to JSON and read back as
                // VtbBaseResult to reach code, msg and data.
                String json1 = mGson.toJson(o);
                VtbBaseResult baseResult=mGson.fromJson(json1,VtbBaseResult.class);
                if(baseResult.getCode()==10000){
                    fetchJson(dataId,baseResult.getData().toString());
                }else{
                    // Any other code ends the load with a toast showing the server message, or a
                    // fixed fallback when msg is empty; the view gets no callback.
                    ToastUtils.showShort(StringUtils.isEmpty(baseResult.getMsg())?"数据请求失败,请重新打开app":baseResult.getMsg());
                }
            }
        });
    }

    /**
     * dataId is only carried through to the callback; the request itself uses json.
     */
    public void fetchJson(String dataId,String json){
        newMyConsumer(mApiWrapper.commonRequest_get_object(json),new SimpleMyCallBack(){
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                view.queryJsonSuccess(dataId,mGson.toJson(o));
            }
        });
    }

}
