/*
 * Shows paged khutbah rows, each a heading over a description, at the font size saved in the
 * default shared preferences. A full bind sets the text and reads the saved size. A bind that
 * carries a payload only resizes, so a caller can rescale visible rows by notifying with a Float.
 * DIFF tells the paging library which rows match when a new list arrives.
 */
package adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.hl.deeniyat.tohfaenikaah.R;
import com.hl.deeniyat.tohfaenikaah.util.Constants;
import models.KhutbahItem;
import settings.PreferenceStore;

public class KhutbahAdapter extends PagedListAdapter<KhutbahItem, KhutbahAdapter.KhutbahViewHolder> {

    /**
     * Rows carry no id, so heading plus description is their identity. Two rows with identical
     * text count as the same item. Because contents are compared the same way, any change in text
     * appears as one row removed and another inserted, never as an update.
     */
    private static final DiffUtil.ItemCallback<KhutbahItem> DIFF = new DiffUtil.ItemCallback<KhutbahItem>() {
        @Override
        public boolean areItemsTheSame(KhutbahItem oldItem, KhutbahItem newItem) {
            return oldItem.heading.equals(newItem.heading) && oldItem.description.equals(newItem.description);
        }

        @Override
        public boolean areContentsTheSame(KhutbahItem oldItem, KhutbahItem newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    };

    /**
     * Kept so that every full bind can read the saved font size.
     */
    private final Context context;

    public KhutbahAdapter(Context context) {
        super(DIFF);
        this.context = context;
    }

    @Override
    public KhutbahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KhutbahViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.khutbah_row, parent, false));
    }

    @Override
    public void onBindViewHolder(KhutbahViewHolder holder, int position, List<Object> payloads) {
        // A Float payload, the newest last, resizes the row in place without rebinding it.
        if (!payloads.isEmpty()) {
            // Every payload is cast to Float. Each one is a whole size, not a change to the
            // current size, which is why applying only the newest is enough.
            holder.setTextSize((Float) payloads.get(payloads.size() - 1));
        } else {
            // With no payloads, the base class calls the two-argument onBindViewHolder below,
            // which sets the text and the size again.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(KhutbahViewHolder holder, int position) {
        KhutbahItem item = getItem(position);
        holder.heading.setText(item.heading);
        holder.description.setText(item.description);
        // The size, in sp, comes from PREF_FONT_SIZE and falls back to the integer resource
        // text_size_default. It is read on every full bind, so a newly saved size appears on any
        // row bound afterwards.
        holder.setTextSize(PreferenceStore.getPreferences(context)
                .getInt(Constants.PREF_FONT_SIZE, context.getResources().getInteger(R.integer.text_size_default)));
    }

    public static class KhutbahViewHolder extends RecyclerView.ViewHolder {

        final TextView heading;
        final TextView description;

        KhutbahViewHolder(View rowView) {
            super(rowView);
            // khutbah_row must contain both ids, or the fields are null and binding throws.
            heading = rowView.findViewById(R.id.heading);
            description = rowView.findViewById(R.id.description);
        }

        /**
         * The heading is 1.1 times the description's size.
         */
        void setTextSize(float size) {
            // For example, a size of 20 gives a 22 sp heading over a 20 sp description.
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * 1.1f);
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
