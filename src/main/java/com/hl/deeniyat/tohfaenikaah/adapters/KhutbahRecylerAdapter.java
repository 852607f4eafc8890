/*
 * Shows khutbah rows from a database cursor in a RecyclerView, each row a card with a heading and
 * an HTML description. A full bind reads both columns, gives text between the Arabic markers a
 * Quran typeface, and sizes the text from the saved font-size preference. A partial bind with a
 * Float payload only resizes the text, so a font change can reach visible rows without reading the
 * cursor again.
 */
package com.hl.deeniyat.tohfaenikaah.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.support.annotation.Dimension;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hl.deeniyat.tohfaenikaah.R;
import com.hl.deeniyat.tohfaenikaah.util.Common;
import com.hl.deeniyat.tohfaenikaah.util.Constants;
import com.hl.deeniyat.tohfaenikaah.util.CustomTypefaceSpan;

import java.util.List;

public class KhutbahRecylerAdapter extends CursorRecyclerViewAdapter<KhutbahRecylerAdapter.KhutbahCursorViewHolder> {
    private Context context;
    private SharedPreferences sharedPreferences;
    /**
     * Both markers are two characters long. The span start skips the two-character start marker,
     * and the exclusive span end leaves out the end marker.
     */
    private static final String startArabicSearchText="’’", endArabicSearchText="‘‘";

    public KhutbahRecylerAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        this.context=context;
    }

    /**
     * Every row has the same view type, so one card layout serves all rows.
     */
    @Override
    protected int getItemViewType(Cursor mCursor) {
        return 0;
    }


    @Override
    public KhutbahCursorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.khutbah_row_cardview, parent, false);

        return new KhutbahCursorViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(KhutbahCursorViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload carries only a new Float font size. The text is resized in place
        // and the row is not rebound from the cursor.
        if (payloads != null && !payloads.isEmpty()) {
            // Only the first payload is read, and it must be a Float or the cast fails.
            float fontSize = (Float) payloads.get(0);
            // The heading is always 1.1 times the body size, so a size of 24 gives a 26.4sp
            // heading.
            holder.heading.setTextSize(Dimension.SP, fontSize * 1.1f);
            holder.description.setTextSize(Dimension.SP, fontSize);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(KhutbahCursorViewHolder viewHolder, Cursor cursor) {
        String heading = cursor.getString(cursor.getColumnIndex("HEADING"));
        String description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
        // The HTML is converted before searching, so marker positions refer to the displayed text,
        // not the raw markup.
        Spannable spannable = new SpannableStringBuilder(Html.fromHtml(description));
        String spannableShouldSearchFor = spannable.toString();
        // Arabic text sits between the start and end markers and gets the Quran typeface
        for (int arabicStartPos = spannableShouldSearchFor.indexOf(startArabicSearchText), arabicEndPos;
             arabicStartPos >= 0;
             arabicStartPos = spannableShouldSearchFor.indexOf(startArabicSearchText, arabicEndPos + 1)) {
            arabicEndPos = spannableShouldSearchFor.indexOf(endArabicSearchText, arabicStartPos + 1);
            // A start marker with no end marker after it is left unstyled.
            if (arabicEndPos < 0) break;
            // For displayed text ab’’XY‘‘ the start is 2 and the end 6, so the span covers
            // positions 4 to 6, just XY, and the markers themselves stay visible.
            spannable.setSpan(new CustomTypefaceSpan(Common.getAlQalamQuranMajeed2TypeFace()), arabicStartPos+2, arabicEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.heading.setText(heading);
        viewHolder.description.setText(spannable);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference is read on every bind, so rebound rows pick up a changed size. A size of
        // 24 is used when none is saved.
        float fontSize = sharedPreferences.getInt(Constants.PREF_FONT_SIZE, 24);
        viewHolder.heading.setTextSize(Dimension.SP, fontSize * 1.1f);
        viewHolder.description.setTextSize(Dimension.SP, fontSize);

    }

    /**
     * Looks up the row's two text views once so later binds reuse them.
     */
    public class KhutbahCursorViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public TextView heading;
        public TextView description;

        public KhutbahCursorViewHolder(View itemView) {
            super(itemView);
            heading = (TextView) itemView.findViewById(R.id.heading);
            description = (TextView) itemView.findViewById(R.id.description);
            rowView = itemView;
        }
    }

}
