/*
 * Lets Room store a List<ContentBean> column as a JSON string and read it back, using the shared
 * Gson instance for both directions.
 */
package com.lorlenor.show.utils;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.lorlenor.show.entitys.ContentBean;

import java.lang.reflect.Type;
import java.util.List;

public class ContentConver {
    @TypeConverter
    public String objectToString(List<ContentBean> data) {
        return GsonInstance.getInstance().getGson().toJson(data);
    }
    @TypeConverter
    public List<ContentBean> stringToObject(String data) {
        // The TypeToken keeps the ContentBean element type, which a plain List.class would lose to
        // erasure.
        Type listType = new TypeToken<List<ContentBean>>() {}.getType();
        return GsonInstance.getInstance().getGson().fromJson(data, listType);
    }
}
