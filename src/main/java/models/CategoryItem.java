/*
 * Immutable value for one category cell; CategoryAdapter reads its image, title and description.
 */
package models;

/**
 * One cell of the school-category grid.
 */
public class CategoryItem {
    /**
     * Not read by CategoryAdapter, which reports only positions.
     */
    private final int categoryId;
    private final String title;
    /**
     * A drawable resource id, passed to ImageView.setImageResource when bound.
     */
    private final int imageRes;
    private final String description;

    public CategoryItem(int categoryId, String title, int imageRes, String description) {
        this.categoryId = categoryId;
        this.title = title;
        this.imageRes = imageRes;
        this.description = description;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getDescription() {
        return description;
    }
}
