/*
 * Result of a finished practice or paper: two score ints, the correct percentage and two lists in
 * the CategoryBean group shape, data and error_data.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * The result of a practice or paper: correct is the percentage of right answers.
 */
public class CategoryResultBean {

    /**
     * A double, so a percentage such as 66.67 keeps its decimals.
     */
    private double correct;
    /**
     * choice_score and choice_allscore are ints kept as received; 0 when unset.
     */
    private int choice_score;
    private int choice_allscore;
    private List<CategoryBean> data;
    private List<CategoryBean> error_data;

    public double getCorrect() {
        return correct;
    }

    public void setCorrect(double correct) {
        this.correct = correct;
    }

    public int getChoice_score() {
        return choice_score;
    }

    public void setChoice_score(int choice_score) {
        this.choice_score = choice_score;
    }

    public int getChoice_allscore() {
        return choice_allscore;
    }

    public void setChoice_allscore(int choice_allscore) {
        this.choice_allscore = choice_allscore;
    }

    public List<CategoryBean> getData() {
        return data;
    }

    public void setData(List<CategoryBean> data) {
        this.data = data;
    }

    public List<CategoryBean> getError_data() {
        return error_data;
    }

    public void setError_data(List<CategoryBean> error_data) {
        this.error_data = error_data;
    }
}
