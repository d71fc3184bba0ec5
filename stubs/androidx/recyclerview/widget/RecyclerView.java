// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout that creates and binds
// a holder for every item of its adapter, again each time the adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
  public static final int VERTICAL = LinearLayout.VERTICAL;

  private Adapter<?> adapter;

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /**
   * This has no effect in this stub.
   */
  public void setHasFixedSize(boolean hasFixedSize) {
  }

  public void setLayoutManager(LayoutManager layoutManager) {
    if (layoutManager instanceof LinearLayoutManager) {
      setOrientation(((LinearLayoutManager) layoutManager).getOrientation());
    }
  }

  public void addItemDecoration(ItemDecoration decoration) {
    decoration.applyTo(this);
  }

  public void setAdapter(Adapter<?> newAdapter) {
    if (adapter != null) {
      adapter.recyclerViews.remove(this);
    }
    adapter = newAdapter;
    if (adapter != null) {
      adapter.recyclerViews.add(this);
    }
    bindAll();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void bindAll() {
    removeAllViews();
    if (adapter == null) {
      return;
    }
    Adapter raw = adapter;
    for (int position = 0; position < raw.getItemCount(); position++) {
      // viewType is always 0 and every item gets a new holder, while the library asks
      // getItemViewType and recycles holders as items scroll.
      ViewHolder holder = raw.onCreateViewHolder(this, 0);
      raw.onBindViewHolder(holder, position);
      addView(holder.itemView);
    }
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    final List<RecyclerView> recyclerViews = new ArrayList<>();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public final void notifyDataSetChanged() {
      for (RecyclerView recyclerView : recyclerViews) {
        recyclerView.bindAll();
      }
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }

  public abstract static class LayoutManager {
  }

  public abstract static class ItemDecoration {
    void applyTo(RecyclerView recyclerView) {
    }
  }
}
