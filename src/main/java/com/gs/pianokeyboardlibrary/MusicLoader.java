/*
 * Loads a piece of music from a JSON asset into a Music object, and maps a pair of note names to a
 * numeric key index. loadMusic reads the asset's text and hands it to Gson. getNoteIndex trims the
 * lower note, works out a ±7 shift from its sign, and lets NoteIndexMapper add the lower and upper
 * offsets to that shift. The two paths share no state.
 */
package com.gs.pianokeyboardlibrary;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gs.pianokeyboardlibrary.bean.Music;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MusicLoader {


    /**
     * A failed read is not reported here: whatever text was read, possibly none, goes straight to
     * Gson.
     */
    public static Music loadMusic(Context context, String filePath) {
        String json = readAssetText(context, filePath);
        return parseJson(json, Music.class);
    }

    private static String  readAssetText( Context context,String path) {
        // Any path without ".json" in it gets the suffix, so "song" opens "song.json" while
        // "song.json" is opened as given.
        if(!path.contains(".json")){
            path=path+".json";
        }
        StringBuilder result = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                assetManager.open(path), "utf-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, which leaves JSON tokens intact because a
                // JSON string cannot hold a raw line break.
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    private static <T> T parseJson(String json,Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    private static class NoteIndexMapper{
        /**
         * Adds 0..6 for the letters C through B, ignoring case; a null or empty note, or any other
         * text, leaves key unchanged.
         */
        private static int upperNoteToKey(String note, int key){
            if(TextUtils.isEmpty(note))return key;
            switch (note.toUpperCase()) {
                case "A":
                    key = key + 5;
                    break;
                case "B":
                    key = key + 6;
                    break;
                case "C":
                    key = key + 0;
                    break;
                case "D":
                    key = key + 1;
                    break;
                case "E":
                    key = key + 2;
                    break;
                case "F":
                    key = key + 3;
                    break;
                case "G":
                    key = key + 4;
                    break;
                default:
                    break;
            }
            return key;
        }

        /**
         * Case-sensitive: only lowercase c through b add 23..29, so "C" or an unknown name adds
         * nothing, and a null note throws at the switch.
         */
        private static int lowerNoteToKey(String note, int key){
            switch (note){
                case "a":
                    key=key+28;
                    break;
                case "b":
                    key=key+29;
                    break;

                case "c":
                    key=key+23;
                    break;
                case "d":
                    key=key+24;
                    break;
                case "e":
                    key=key+25;
                    break;
                case "f":
                    key=key+26;
                    break;
                case "g":
                    key=key+27;
                    break;
            }
            return key;
        }


        /**
         * For example, lower "c", upper "E" and add 7 give 23 + 2 + 7 = 32.
         */
        public static int getKey(String upperNote,String lowerNote, int add){
            int key=0;
            key=lowerNoteToKey(lowerNote,key);
            key=upperNoteToKey(upperNote,key);
           return key+add;
        }
    }

    public static int getNoteIndex(String upperNote,String lowerNote) {
        lowerNote = lowerNote.trim();
        // Only the text before the first '(' is used as the note name, so "d(x)" becomes "d".
        String[] split = lowerNote.split("\\(");
        String note = split[0];
        // '+' or '-' anywhere in the trimmed text shifts the result by seven keys
        int add = 0;
        if (lowerNote.contains("+")) {
            add = 7;
        } else if (lowerNote.contains("-")) {
            add = -7;
        }
        return NoteIndexMapper.getKey(upperNote,note,add);
    }


}
