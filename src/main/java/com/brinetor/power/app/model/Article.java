package com.brinetor.power.app.model;

public class Article {
    public String artId;
    public String artTitle;
    public String imageUrl;
    public String infoUrl;
}
