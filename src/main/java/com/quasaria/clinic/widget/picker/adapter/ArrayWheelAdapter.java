package com.quasaria.clinic.widget.picker.adapter;

import com.quasaria.clinic.widget.picker.lib.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a WheelView. An item shows its getPickerViewText() when it is an IPickerViewData, its
 * toString() otherwise.
 */
public class ArrayWheelAdapter<T> {

    /**
     * Told when notifyData replaces the items (the WheelView this adapter is set on).
     */
    public interface DataObserver {
        void onDataChanged();
    }

    private List<T> items;
    private int length;
    private DataObserver observer;

    public ArrayWheelAdapter(List<T> items) {
        this(items, 4);
    }

    /**
     * @param length the usual length of an item's text, kept for the caller
     */
    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.length = length;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    public String getItemText(int index) {
        Object item = getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item.toString();
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }

    public int getLength() {
        return length;
    }

    /**
     * Replaces the items and redraws the wheel this adapter is set on.
     */
    public void notifyData(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        if (observer != null) {
            observer.onDataChanged();
        }
    }

    public void setDataObserver(DataObserver observer) {
        this.observer = observer;
    }
}
