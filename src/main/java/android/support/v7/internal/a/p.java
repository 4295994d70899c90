/*
 * Runs an action mode on its own menu. Title, subtitle and custom view changes go to the owner's q
 * field, and menu events go to the callback d. e() asks the callback to create the mode and d()
 * asks it to prepare again. c() finishes the mode and sets d to null, after which menu events are
 * ignored.
 */
package android.support.v7.internal.a;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public class p extends android.support.v7.c.a_2 implements android.support.v7.internal.view.menu.j {

    final l a;
    private final Context b;
    private final android.support.v7.internal.view.menu.i c;
    private WeakReference e;
    private android.support.v7.c.b_2 d;

    public p(l _owner, Context _c, android.support.v7.c.b_2 _callback) {
        a = _owner;
        b = _c;
        d = _callback;
        // Built with a(1), the menu gets this object as its j callback, so item and mode events
        // route back here.
        c = new android.support.v7.internal.view.menu.i(_c).a(1);
        c.a(this);

    }

    @Override
    public MenuInflater a() {
        return new android.support.v7.internal.view.f(b);
    }

    @Override
    public void a(int _resId) {
        // Resolves the resource and sets it as the title through b(CharSequence); b(int) likewise
        // routes to the subtitle setter.
        b(a.j.getResources().getString(_resId));
    }

    @Override
    public void a(View _customView) {
        a.q.setCustomView(_customView);
        // Held weakly, so i() returns null once the view is collected or if none was ever set.
        e = new WeakReference(_customView);
    }

    @Override
    public void a(CharSequence _subtitle) {
        a.q.setSubtitle(_subtitle);
    }

    @Override
    public void a(boolean _titleOptional) {
        super.a(_titleOptional);
        a.q.setTitleOptional(_titleOptional);
    }

    @Override
    public Menu b() {
        return c;
    }


    @Override
    public void b(int resId) {
        a(a.j.getResources().getString(resId));
    }

    @Override
    public void b(CharSequence title) {
        a.q.setTitle(title);
    }

    @Override
    public void c() {
        // Acts only while this is still the owner's current mode, so a second call does nothing.
        if (a.a == this) {
            if (l.b(a.E, a.F, false)) {
                d.onDestroyActionMode(this);
            } else {
                // Otherwise the destroy callback is deferred: this mode and its callback are
                // stored on the owner instead of being called now.
                a.b = this;
                a.c = d;
            }
            d = null;
            a.d(false);
            a.q.b();
            a.p.a().sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            a.n.setHideOnContentScrollEnabled(
                    a.d);
            a.a = null;
        }
    }

    @Override
    public void d() {
        if (a.a != this) {
            return;
        }
        c.g();
        // g() and h() bracket the callback, and h() sits in finally so it still runs if
        // onPrepareActionMode throws.
        try {
            d.onPrepareActionMode(this, c);
        } finally {
            c.h();
        }
    }

    /**
     * 在暂停菜单更新期间让回调创建操作模式。
     *
     * @return 回调是否创建了操作模式
     */
    public boolean e() {
        c.g();
        try {
            return d.onCreateActionMode(this, c);
        } finally {
            c.h();
        }
    }

    @Override
    public CharSequence f() {
        return a.q.getTitle();
    }

    @Override
    public CharSequence g() {
        return a.q.getSubtitle();
    }

    @Override
    public boolean h() {
        return a.q.d();
    }

    @Override
    public View i() {
        return e != null ? (View) e.get() : null;
    }

    @Override
    public boolean onMenuItemSelected(android.support.v7.internal.view.menu.i menu, MenuItem item) {
        // d is null after c(), so clicks then return false.
        return d != null ? d.onActionItemClicked(this, item)
                : false;
    }

    @Override
    public void onMenuModeChange(android.support.v7.internal.view.menu.i menu) {
        if (d == null) {
            return;
        }
        d();
        a.q.a();
    }
}
