/*
 * Binds each language name to a row with a label and checkbox, keeping the boxes in step with
 * selection state held in static fields of LanguageSelectionActivity: a checked map keyed by
 * language code and a running count. Each bind reads the code from the end of the name to set the
 * box. Each click flips the map entry and adjusts the count, refusing a fifth selection with a
 * toast. The lang field is scratch space overwritten on every bind and click.
 */
package com.bramerel.keyboard.template.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.keyboard.template.R;
import com.bramerel.keyboard.template.activities.LanguageSelectionActivity;

/**
 * Class LanguageListRecyclerAdapter is responsible to show the language check box
 * in the language choose list
 */
public class LanguageListRecyclerAdapter extends RecyclerView.Adapter<LanguageListRecyclerAdapter.ItemHolder>{

    Context context;
    String[] languageNames;
    String lang="en";
    Typeface tf;
    public LanguageListRecyclerAdapter(Context c,String[] languageNames){
        this.context=c;
        this.languageNames=languageNames;
        // The typeface is loaded once per adapter and reused for every row rather than reloaded on
        // each bind.
        tf = Typeface.createFromAsset(this.context.getAssets(), "arial.ttf");
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_recycler_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.languageText.setText(languageNames[position]);
        holder.languageText.setTypeface(tf);
        // The code is the two characters before the last one. For "English (en)", length 12 gives
        // substring(9, 11), which is "en". A name shorter than three characters makes substring
        // throw.
        lang=languageNames[position].substring(languageNames[position].length()-3,languageNames[position].length()-1);
        if(LanguageSelectionActivity.checkedLanguagesArray.get(lang))
             holder.languageCheckbox.setChecked(true);
        else
            holder.languageCheckbox.setChecked(false);

        holder.languageCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is recomputed because the shared lang field may have been overwritten by
                // later binds. The position used is the one captured when this row was bound.
                lang=languageNames[position].substring(languageNames[position].length()-3,languageNames[position].length()-1);
                CheckBox cb=(CheckBox)v;
                if(LanguageSelectionActivity.checkedLanguagesArray.get(lang)){
                    // A CheckBox toggles itself before its click listener runs, so each branch
                    // sets the state explicitly to match the map.
                    cb.setChecked(false);
                    LanguageSelectionActivity.checkedLanguagesArray.put(lang,false);
                    LanguageSelectionActivity.numberOfSelectedLanguages--;
                }
                else if(LanguageSelectionActivity.numberOfSelectedLanguages<4) {
                    cb.setChecked(true);
                    LanguageSelectionActivity.checkedLanguagesArray.put(lang,true);
                    LanguageSelectionActivity.numberOfSelectedLanguages++;
                }else{
                    Toast.makeText(context,R.string.select_max_4_lang,Toast.LENGTH_SHORT).show();
                    // With four already selected, this undoes the box's own toggle so it stays
                    // unchecked.
                    cb.setChecked(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageNames.length;
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        CheckBox languageCheckbox ;
        TextView languageText ;
        public ItemHolder(View itemView) {
            super(itemView);
            languageCheckbox = itemView.findViewById(R.id.lang_checkbox_item);
            languageText = itemView.findViewById(R.id.lang_text_item);
        }
    }
}
