package com.nooshindroidold.assetReader;

/**
 * One resume section: its name, its image (an asset name without ".png") and its questions
 */
public class DummyModel {

    private final String text;
    private final String imageURL;
    private final String[] ques;

    public DummyModel(String text, String imageURL, String[] ques) {
        this.text = text;
        this.imageURL = imageURL;
        this.ques = ques;
    }

    public String getText() {
        return text;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String[] getQues() {
        return ques;
    }
}
