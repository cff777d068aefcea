/*
 * Holds an HTML string; setHtml stores it, marks the object changed and passes it to observers.
 */
package com.quavonia.snc;

import java.util.Observable;

public class HtmlJSInterface extends Observable {

	private String html;

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
		this.setChanged();
		notifyObservers(html);
	}

}
