/*
 * Parses the bundled sections.json asset into DummyModel sections, each holding its text, image
 * name and questions. Both public getters run the same read, so each call reopens and reparses the
 * file.
 */
package com.nooshindroidold.assetReader;

import com.lantenia.resumesaz.FirstActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the resume sections from the app's assets (sections.json)
 */
public class DummyContent {

    public static ArrayList<DummyModel> getDummyModelList() {
        return read();
    }

    public static ArrayList<DummyModel> getDummyModelListQuestion() {
        return read();
    }

    private static ArrayList<DummyModel> read() {
        ArrayList<DummyModel> list = new ArrayList<>();
        try {
            // Needs FirstActivity.context already set; a null context throws here, the catch below
            // takes it, and the list comes back empty.
            InputStream in = FirstActivity.context.getAssets().open("sections.json");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            JSONArray sections = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < sections.length(); i++) {
                JSONObject section = sections.getJSONObject(i);
                JSONArray questions = section.getJSONArray("ques");
                String[] ques = new String[questions.length()];
                for (int q = 0; q < ques.length; q++) {
                    ques[q] = questions.getString(q);
                }
                // Each section needs text, image and ques keys; a missing one throws
                // JSONException, which stops the loop and returns only the sections added before
                // it.
                list.add(new DummyModel(section.getString("text"), section.getString("image"), ques));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
