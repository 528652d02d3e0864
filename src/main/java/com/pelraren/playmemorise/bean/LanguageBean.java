/*
 * Pairs a language name and numeric code with a mutable selection flag.
 */
package com.pelraren.playmemorise.bean;

public class LanguageBean {

    //语种名称
    private String name;
    //语种编码
    private int nameCode;
    //语种是否被选中
    private boolean isSelected;

    /**
     * The only constructor; isSelected starts false and changes only through setSelected.
     */
    public LanguageBean(String name, int nameCode) {
        this.name = name;
        this.nameCode = nameCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameCode() {
        return nameCode;
    }

    public void setNameCode(int nameCode) {
        this.nameCode = nameCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
