/*
 * Shows a list of strings in a RecyclerView, inflating one item_title view per string. Taps and
 * long presses are reported by adapter position to one optional ItemClickListener. The inflated
 * root must be a TextView, because binding casts itemView to TextView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.net.xsc.R;

import java.util.List;

// 标题列表适配器
public class TitleGridAdapter extends RecyclerView.Adapter<TitleGridAdapter.TitleHolder> {
    public final Context context;
    public List<String> data;
    public ItemClickListener itemClickListener;

    public TitleGridAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    // 替换数据并刷新
    public void setData(List<String> data) {
        this.data = data;
        // Rebinds every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_title, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class TitleHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        public TitleHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition is -1 (NO_POSITION) while the adapter is updating, and that
                // value is passed on as is.
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(getAdapterPosition());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
