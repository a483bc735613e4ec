/*
 * Describes a practice set as groups of questions: each CategoryBean holds a type, the beginFrom
 * of its first question and a list of DataBean questions. A DataBean carries the question together
 * with the user's state on it (answer, useranswer, status, collection), and its children are
 * further DataBean items with the same fields. CategoryResultBean reuses this type for both of its
 * lists.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A group of questions of one type; beginFrom is the index of its first question.
 */
public class CategoryBean {

    private String type;
    private int beginFrom;
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBeginFrom() {
        return beginFrom;
    }

    public void setBeginFrom(int beginFrom) {
        this.beginFrom = beginFrom;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each question carries its own beginFrom alongside the group's.
         */
        private int beginFrom;
        /**
         * answer and useranswer are held as strings, not as option indexes; either is null when
         * unset.
         */
        private String answer;
        private String useranswer;
        /**
         * status is an int kept as received; 0 when unset.
         */
        private int status;
        /**
         * Null for a question without children; each child has the full set of DataBean fields.
         */
        private List<DataBean> children;
        // The question: its id, type (a material's children carry their own), stem (for a
        // material its text), choices (shown as A, B, ...) and analysis.
        private int id;
        private String type;
        private String title;
        /**
         * Null when unset; the list order is the order of the choices.
         */
        private List<String> options;
        private String analysis;
        /** 1 when the user has collected the question. */
        private int collection;

        public int getBeginFrom() {
            return beginFrom;
        }

        public void setBeginFrom(int beginFrom) {
            this.beginFrom = beginFrom;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getUseranswer() {
            return useranswer;
        }

        public void setUseranswer(String useranswer) {
            this.useranswer = useranswer;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }
    

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }
    }
}
