package com.tellevio.india.bean;

/**
 * One tab of the main screen: its title, the tag of the fragment it shows, and whether it is on.
 */
public class ContentBean {
    private String title;
    private String content;
    /**
     * A new instance starts with null title and content and flag false until the setters run.
     */
    private boolean flag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
