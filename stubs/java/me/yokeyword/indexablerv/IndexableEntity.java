// Stand-in for the indexablerv library's IndexableEntity: an item an IndexableLayout sorts by the
// pinyin of its index field. The layout writes the full pinyin back through setFieldPinyinIndexBy.
// Items that do not implement it are listed under "#".
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
