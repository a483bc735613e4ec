/*
 * Forms a tree of subjects: each entry holds its children as further CategoryClassifyBean items
 * and names its parent through parent_id.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A question bank subject or subject group; source 1 marks one of the user's courses.
 */
public class CategoryClassifyBean {

    private int id;
    private String name;
    private int parent_id;
    private int source;
    /**
     * Defaults to false; isSelect and setSelect expose it as the select property, so a screen can
     * mark the chosen entry.
     */
    private boolean select;
    /**
     * Null for an entry whose children were never set.
     */
    private List<CategoryClassifyBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<CategoryClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryClassifyBean> children) {
        this.children = children;
    }
}
