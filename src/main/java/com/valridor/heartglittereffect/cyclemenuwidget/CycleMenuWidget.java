/*
 * Child 0 is the toggle and each later child is an item. onFinishInflate makes this widget the
 * click listener of every child and starts closed, so the items stay hidden until the first
 * toggle. onClick routes each tap into setState, which keeps state, the visibility of the items
 * and the state listener in step.
 */
package com.valridor.heartglittereffect.cyclemenuwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.menu.OnMenuItemClickListener;
import app.menu.OnMenuStateChangeListener;

/**
 * A menu that opens and closes on a tap of its first child; its other children are the items,
 * shown only while it is open. A tap on an item reports its index (from 0) and closes the menu.
 */
public class CycleMenuWidget extends LinearLayout implements View.OnClickListener {
    public enum MenuState { OPEN, CLOSED }

    public MenuState state = MenuState.CLOSED;
    public OnMenuItemClickListener itemClickListener;
    public OnMenuStateChangeListener stateChangeListener;

    public CycleMenuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        // Listeners set after inflation are not told of this first close.
        setState(MenuState.CLOSED);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setStateChangeListener(OnMenuStateChangeListener listener) {
        stateChangeListener = listener;
    }

    @Override
    public void onClick(View view) {
        int index = indexOfChild(view);
        if (index == 0) {
            setState(state == MenuState.OPEN ? MenuState.CLOSED : MenuState.OPEN);
            return;
        }
        // Closes before reporting, so the listener sees the menu closed; a tap on child 3 reports
        // index 2.
        setState(MenuState.CLOSED);
        if (itemClickListener != null) {
            itemClickListener.onMenuItemClick(view, index - 1);
        }
    }

    public void setState(MenuState newState) {
        state = newState;
        // Starts at 1 so the toggle itself stays visible.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(newState == MenuState.OPEN ? VISIBLE : GONE);
        }
        // onOpened or onClosed comes before onStateChanged, and both fire even when the state has
        // not changed, such as closing a closed menu.
        if (stateChangeListener != null) {
            if (newState == MenuState.OPEN) {
                stateChangeListener.onOpened();
            } else {
                stateChangeListener.onClosed();
            }
            stateChangeListener.onStateChanged(newState);
        }
    }
}
