/*
 * Holds the type, text and numeric code of a reply. Gson parses a JSON string into a temporary
 * object, and its three fields are copied across; the empty constructor leaves them at null and 0.
 */
package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

public class SendInvitationRequestResource implements Resource{

	private String type;
	private String text;
	private int code;

	public SendInvitationRequestResource() {}

	public SendInvitationRequestResource(String data) {
		Gson gson = new Gson();
		SendInvitationRequestResource sendInvitationUpResource = gson.fromJson(data, SendInvitationRequestResource.class);
		// Gson returns null for null or empty input, and the fields then stay null and 0.
		if (sendInvitationUpResource != null) {
			setType(sendInvitationUpResource.getType());
			setText(sendInvitationUpResource.getText());
			setCode(sendInvitationUpResource.getCode());
		}
	}

	public String getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public int getCode() {
		return code;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
