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

        private int beginFrom;
        private String answer;
        private String useranswer;
        private int status;
        private List<DataBean> children;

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
    }
}
