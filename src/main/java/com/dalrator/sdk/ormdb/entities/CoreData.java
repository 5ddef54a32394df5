/*
 * Keeps the app's items in one static, mutable list that MousekeTools.getItemFromItemId scans;
 * Item is a plain holder of id, category, texts and a description path.
 */
package com.dalrator.sdk.ormdb.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's data, held in memory.
 */
public class CoreData {
	/**
	 * The app's items, filled by the app.
	 */
	public static final List<Item> items = new ArrayList<Item>();

	public static class Item {
		public Long id;
		public Long categoryId;
		public String title;
		public String subtitle;
		/**
		 * In the tests this is a relative path such as goods/7.
		 */
		public String desc_url;

		public Item(Long id, Long categoryId, String title, String subtitle, String desc_url) {
			this.id = id;
			this.categoryId = categoryId;
			this.title = title;
			this.subtitle = subtitle;
			this.desc_url = desc_url;
		}

		public String getTitle() {
			return title;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getDesc_url() {
			return desc_url;
		}
	}
}
