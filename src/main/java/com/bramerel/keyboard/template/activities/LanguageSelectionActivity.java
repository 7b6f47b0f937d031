/*
 * Builds a one-column list of language names in code and fills a static map from two-character
 * codes to checked flags. The map and the counter outlive any single activity instance, so
 * reopening the screen shows earlier choices.
 */
package com.bramerel.keyboard.template.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bramerel.keyboard.template.R;
import com.bramerel.keyboard.template.adapters.LanguageListRecyclerAdapter;

import java.util.HashMap;

/**
 * Class LanguageSelectionActivity shows the list of languages to choose from
 */
public class LanguageSelectionActivity extends Activity {

    /**
     * Keyed by the two characters before each name's last one; for "English (en)", of length 12,
     * substring(9, 11) gives "en".
     */
    public static HashMap<String,Boolean> checkedLanguagesArray=new HashMap<>();
    public static int numberOfSelectedLanguages=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] languageNames=getResources().getStringArray(R.array.language_names);
        for(String name:languageNames)//choices made earlier are kept
            checkedLanguagesArray.putIfAbsent(name.substring(name.length()-3,name.length()-1),false);
        // The list is the whole content view, so it is the only child of the content frame.
        RecyclerView languageList=new RecyclerView(this);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languageList.setAdapter(new LanguageListRecyclerAdapter(this,languageNames));
        setContentView(languageList);
    }
}
