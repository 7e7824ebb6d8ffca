package com.tellevio.india.bean;

/**
 * One row of the news list: its text, time, kind and, for common messages, a link.
 */
public class NewsItemInfo {
    /**
     * All four values are fixed at construction; nothing here checks that a link matches the news
     * type.
     */
    private final String newsMessage;
    private final String newsTime;
    private final NewsType newsType;
    private final String newsLink;

    public NewsItemInfo(String newsMessage, String newsTime, NewsType newsType, String newsLink) {
        this.newsMessage = newsMessage;
        this.newsTime = newsTime;
        this.newsType = newsType;
        this.newsLink = newsLink;
    }

    public String getNewsMessage() {
        return newsMessage;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public NewsType getNewsType() {
        return newsType;
    }

    public String getNewsLink() {
        return newsLink;
    }
}
