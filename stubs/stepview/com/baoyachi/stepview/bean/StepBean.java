// Stand-in for the StepView library's StepBean (not served by Maven Central): a step's name and state
// (the app uses 1 for reached and -1 for not reached).
package com.baoyachi.stepview.bean;

public class StepBean {
    private String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
