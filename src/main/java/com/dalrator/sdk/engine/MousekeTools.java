/*
 * Small static helpers: a short toast, a string-resource lookup, and a search of the in-memory
 * item list by id and category.
 */
package com.dalrator.sdk.engine;

import android.content.Context;
import android.widget.Toast;

import com.dalrator.sdk.ormdb.entities.CoreData;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;

import java.util.Objects;

public class MousekeTools {
	public static void showToast(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static String getTextFromResId(Context context, int resId) {
		return context.getString(resId);
	}

	/**
	 * @return the item of that id and category, or null.
	 */
	public static Item getItemFromItemId(Long appId, Long categoryId) {
		// Scans CoreData.items in order and returns the first match on both fields; Objects.equals
		// makes a null argument match only a null field.
		for (Item item : CoreData.items) {
			if (Objects.equals(item.id, appId)
					&& Objects.equals(item.categoryId, categoryId)) {
				return item;
			}
		}
		return null;
	}
}
