package com.lantenia.resumesaz.helper;

import android.app.Fragment;

import com.lantenia.resumesaz.datamodel.Resume;

/**
 * A fragment that shows or edits the resume
 */
public class ResumeFragment extends Fragment {

    private Resume resume;

    public void setResume(Resume resume) {
        this.resume = resume;
    }

    public Resume getResume() {
        return resume;
    }
}
