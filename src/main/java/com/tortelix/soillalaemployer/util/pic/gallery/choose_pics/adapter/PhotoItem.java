package com.tortelix.soillalaemployer.util.pic.gallery.choose_pics.adapter;

/**
 * 照片网格的一格：照片（path为本地路径或网址），或显示resId图标的"添加"格
 */
public class PhotoItem {
    private final String path;
    private final int resId;
    private final boolean photo;

    public PhotoItem(String path, int resId, boolean photo) {
        this.path = path;
        this.resId = resId;
        this.photo = photo;
    }

    public String getPath() {
        return path;
    }

    public int getResId() {
        return resId;
    }

    public boolean isPhoto() {
        return photo;
    }

    @Override
    public String toString() {
        return "PhotoItem{path='" + path + "', resId=" + resId + ", photo=" + photo + "}";
    }
}
