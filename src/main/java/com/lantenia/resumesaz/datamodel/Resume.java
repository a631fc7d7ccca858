/*
 * Holds the whole resume as one Serializable object, kept in a private app file with Java
 * serialization. load reads the object back and save rewrites it in full. A missing file gives an
 * empty resume, and an unreadable one is moved aside before an empty resume is returned.
 */
package com.lantenia.resumesaz.datamodel;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The resume, kept in the app's private storage
 */
public class Resume implements Serializable {

    /**
     * Also names the file that keeps an unreadable resume, "resume.unread".
     */
    private static final String FILE_NAME = "resume";

    public PersonalInfo personalInfo = new PersonalInfo();
    public List<School> schools = new ArrayList<>();
    public List<Experience> experience = new ArrayList<>();
    public List<Fav> favorite = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    /**
     * Skills and languages are each one newline-joined string, "" when none were saved.
     */
    public String skills = "";
    public String languages = "";

    public static Resume load(Context context) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE_NAME))) {
            return (Resume) in.readObject();
        } catch (FileNotFoundException e) {
            // No file yet, as on first use: an empty resume with the defaults above.
            return new Resume();
        } catch (Exception e) {
            // kept aside, so that the next save doesn't write over the resume that couldn't be read
            context.getFileStreamPath(FILE_NAME).renameTo(context.getFileStreamPath(FILE_NAME + ".unread"));
            return new Resume();
        }
    }

    public void save(Context context) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))) {
            out.writeObject(this);
        } catch (Exception e) {
            // A failed write is only printed; the caller is not told.
            e.printStackTrace();
        }
    }
}
