// Stand-in for the indexablerv library's IndexableLayout, written from this app's callers: a list
// whose rows are grouped under letter titles by the pinyin of each item's index field
// (IndexableEntity), header blocks first, with an index bar of the letters on the right that
// scrolls the list to a letter. setCompareMode(0) keeps the given order inside a letter, any other
// mode sorts by full pinyin. setOverlayStyle_Center() turns on the big centred letter shown while
// the bar is touched; addHeaderAdapter(header) adds a header block.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This layout has no sticky title pinned at the top while scrolling, unlike the library's
 * IndexableLayout; title rows scroll away with the other rows.
 */
public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_HEADER_BASE = 1000;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private boolean overlayEnabled;
    private int compareMode = 0;

    private IndexableAdapter adapter;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Integer> letterPositions = new LinkedHashMap<>();
    private final RowAdapter rowAdapter = new RowAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));
        indexBar.setOnTouchListener(this::onIndexTouch);
        overlay = new TextView(context);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setTextColor(0xFFFFFFFF);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.detach(this);
        }
        this.adapter = adapter;
        adapter.attach(this);
        recyclerView.setAdapter(rowAdapter);
        rebuild();
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
        rebuild();
    }

    public void setOverlayStyle_Center() {
        overlayEnabled = true;
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        headers.add(header);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        rows.clear();
        letterPositions.clear();
        for (int h = 0; h < headers.size(); h++) {
            IndexableHeaderAdapter header = headers.get(h);
            letterPositions.put(header.index, rows.size());
            rows.add(new Row(TYPE_TITLE, header.indexTitle, null, -1, h));
            for (Object item : header.datas) {
                rows.add(new Row(TYPE_HEADER_BASE + h, null, item, -1, h));
            }
        }
        if (adapter != null) {
            TreeMap<String, List<Object[]>> groups = new TreeMap<>((x, y) -> {
                if (x.equals(y)) {
                    return 0;
                }
                return "#".equals(x) ? 1 : "#".equals(y) ? -1 : x.compareTo(y);
            });
            List<?> items = adapter.getItems();
            for (int k = 0; k < items.size(); k++) {
                Object item = items.get(k);
                String pinyin = "";
                // Items that do not implement IndexableEntity keep an empty pinyin and land under
                // "#". The library's IndexableAdapter type parameter is bounded by
                // IndexableEntity, so there every item has an index field.
                if (item instanceof IndexableEntity) {
                    pinyin = PinyinUtil.getPingYin(((IndexableEntity) item).getFieldIndexBy());
                    ((IndexableEntity) item).setFieldPinyinIndexBy(pinyin);
                }
                char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                List<Object[]> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(letter, group);
                }
                group.add(new Object[]{item, k, pinyin});
            }
            for (Map.Entry<String, List<Object[]>> entry : groups.entrySet()) {
                List<Object[]> group = entry.getValue();
                if (compareMode != 0) {
                    group.sort((x, y) -> ((String) x[2]).compareTo((String) y[2]));
                }
                letterPositions.put(entry.getKey(), rows.size());
                rows.add(new Row(TYPE_TITLE, entry.getKey(), null, -1, -1));
                for (Object[] member : group) {
                    rows.add(new Row(TYPE_CONTENT, null, member[0], (Integer) member[1], -1));
                }
            }
        }
        buildIndexBar();
        rowAdapter.notifyDataSetChanged();
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        for (String letter : letterPositions.keySet()) {
            TextView label = new TextView(getContext());
            label.setText(letter);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(0xFF666666);
            label.setGravity(Gravity.CENTER);
            indexBar.addView(label, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean onIndexTouch(View bar, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            overlay.setVisibility(GONE);
            return true;
        }
        for (int k = 0; k < indexBar.getChildCount(); k++) {
            View child = indexBar.getChildAt(k);
            if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                String letter = ((TextView) child).getText().toString();
                Integer position = letterPositions.get(letter);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (position != null && manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                } else if (position != null) {
                    recyclerView.scrollToPosition(position);
                }
                if (overlayEnabled) {
                    overlay.setText(letter);
                    overlay.setVisibility(VISIBLE);
                }
                break;
            }
        }
        return true;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static final class Row {
        final int type;
        final String title;
        final Object item;
        final int originalPosition;
        final int header;

        Row(int type, String title, Object item, int originalPosition, int header) {
            this.type = type;
            this.title = title;
            this.item = item;
            this.originalPosition = originalPosition;
            this.header = header;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener listener = adapter.getContentClickListener();
                    int current = holder.getAdapterPosition();
                    if (listener != null && current != RecyclerView.NO_POSITION) {
                        Row clicked = rows.get(current);
                        listener.onItemClick(v, clicked.originalPosition, current, clicked.item);
                    }
                });
                return holder;
            }
            return headers.get(viewType - TYPE_HEADER_BASE).onCreateContentViewHolder(parent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, row.item);
            } else {
                headers.get(row.header).onBindContentViewHolder(holder, row.item);
            }
        }
    }
}
