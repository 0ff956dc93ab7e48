/*
 * Holds one upload's values as plain strings set one at a time, so an instance can be partly
 * filled. Each field stays null until its setter runs, and nothing here checks, trims or converts
 * a value.
 */
package com.evtaza.japanesesexyhitomi.comman;

/**
 * One upload of the channel, as WSGetVideo parses it.
 */
public class DataModel {
	private String videoId;
	private String tital;
	private String discr;
	private String time;
	private String uploadDat;
	private String viewCount;
	private String imgUrl;
	private String videoURL;

	/**
	 * Getters return the stored reference as it is, including null for a field never set.
	 */
	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getTital() {
		return tital;
	}

	public void setTital(String tital) {
		this.tital = tital;
	}

	public void setDiscr(String discr) {
		this.discr = discr;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUploadDat(String uploadDat) {
		this.uploadDat = uploadDat;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}
}
