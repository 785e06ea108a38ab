package com.ixvonor.rongyiguang.quickreturn.enums;

/**
 * Enum for types of return implementations
 */
public enum QuickReturnType {
	/**
	 * 向上滑动隐藏，向下滑动显示
	 */
	HEADER,
	/**
	 * 向上滑动显示，向下滑动隐藏
	 */
	FOOTER,
	/**
	 * 两者都会有效果
	 */
	BOTH,
	/**
	 * 更适合Google+的listView
	 */
	GOOGLE_PLUS,
	/**
	 * 更适合twitter.Official 的listView
	 */
	TWITTER
}
