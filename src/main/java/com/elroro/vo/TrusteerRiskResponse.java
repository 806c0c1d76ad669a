package com.elroro.vo;

/**
 * Mutable holder pairing a uuid with a user activity value. Nothing is validated, and both may be
 * null.
 */
public class TrusteerRiskResponse {

	private String uuid;
	private String userActivity;

	/**
	 * @return the userActivity
	 */
	public String getUserActivity() {
		return userActivity;
	}

	/**
	 * @return the uuid
	 */
	public String getUuid() {
		return uuid;
	}

	public TrusteerRiskResponse(String uuid, String userActivity) {
		this.uuid = uuid;
		this.userActivity = userActivity;
	}

	/**
	 * @param userActivity
	 *            the userActivity to set
	 */
	public void setUserActivity(String userActivity) {
		this.userActivity = userActivity;
	}

	/**
	 * @param rid
	 *            the uuid to set
	 */
	public void setUuid(String rid) {
		this.uuid = rid;
	}
	
	

}
