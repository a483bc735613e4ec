/*
 * Two-level outline of a subject: chapters with count and accomplishCount, each holding sections
 * (ChildrenBean) that carry the same two counts plus an id.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A chapter of a subject with its sections.
 */
public class ChapterBean {

    /**
     * Chapters have no id; only their sections do.
     */
    private String name;
    /**
     * count and accomplishCount are separate ints kept as received; nothing here checks one
     * against the other.
     */
    private int count;
    private int accomplishCount;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAccomplishCount() {
        return accomplishCount;
    }

    public void setAccomplishCount(int accomplishCount) {
        this.accomplishCount = accomplishCount;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A different type from the ChildrenBean classes nested in ClassifyListBean and
     * CourseDetailBean, so a file using more than one must qualify it with the outer class.
     */
    public static class ChildrenBean {

        private int id;
        private String name;
        private int count;
        private int accomplishCount;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAccomplishCount() {
            return accomplishCount;
        }

        public void setAccomplishCount(int accomplishCount) {
            this.accomplishCount = accomplishCount;
        }
    }
}
