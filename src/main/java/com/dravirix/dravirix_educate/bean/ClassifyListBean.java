/*
 * Two-level pick list: groups with a select flag and a list of ChildrenBean, each child with its
 * own id, name and select flag but no children of its own.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A group of a two-level pick list (course categories, provinces) with its children.
 */
public class ClassifyListBean {

    private int id;
    private String name;
    /**
     * Defaults to false and is not linked to the children's select flags.
     */
    private boolean select;
    private List<ChildrenBean> children;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {

        private int id;
        private String name;
        private boolean select;

        /**
         * Declaring the two-argument constructor removes the default one, so this no-argument one
         * is kept for creating the bean first and filling it through setters.
         */
        public ChildrenBean() {
        }

        /**
         * Builds a child in code; id stays 0.
         */
        public ChildrenBean(String name, boolean select) {
            this.name = name;
            this.select = select;
        }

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
