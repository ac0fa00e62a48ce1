/*
 * Concrete binding for fragment_exo_player. mapBindings walks the inflated tree and fills a
 * 13-slot array using the static id-to-slot table, and the private constructor casts each slot
 * into its superclass field. The layout has no variables, so the dirty flag only records whether a
 * rebind is pending. invalidateAll sets the flag in the constructor, and executeBindings clears it
 * under the same lock.
 */
package com.braneria.sniffle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.braneria.sniffle.R;
import com.braneria.sniffle.customviews.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentExoPlayerBindingImpl extends FragmentExoPlayerBinding  {

    /**
     * No included layouts here, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 12 hold id-bearing views; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.playerView maps to slot 1, so bindings[1] is cast to PlayerView for
        // the playerView field.
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.streamImage, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.soundOnOFF, 4);
        sViewsWithIds.put(R.id.linearLayout8, 5);
        sViewsWithIds.put(R.id.cookie, 6);
        sViewsWithIds.put(R.id.cookiesCount, 7);
        sViewsWithIds.put(R.id.shareContent, 8);
        sViewsWithIds.put(R.id.comment, 9);
        sViewsWithIds.put(R.id.commentCount, 10);
        sViewsWithIds.put(R.id.streamerProfile, 11);
        sViewsWithIds.put(R.id.captiontxt, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentExoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the 12 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentExoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; for example, captiontxt is
        // the first argument but comes from bindings[12].
        super(bindingComponent, root, 0
            , (ExpandableTextView) bindings[12]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (PlayerView) bindings[1]
            , (ProgressBar) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups from that view return this instance.
        setRootTag(root);
        // Schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty, and any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, after the flag is visible to other readers.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock used by the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
