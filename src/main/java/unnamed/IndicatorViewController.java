/*
 * Manages the error and helper captions shown below a TextInputLayout: it creates and removes
 * their TextViews, places them in a horizontal indicator row and switches which caption is
 * visible. captionState holds the caption on screen and captionToShow the one requested;
 * showHelperText, setErrorText, hideErrorText and hideHelperText set captionToShow and then call
 * updateCaptionState, which either runs a fade-and-slide AnimatorSet or swaps visibility at once.
 * Every caption change first cancels a running animator, and on the animated path the on-screen
 * state is committed only when the animation ends. The error view uses index 0 and the helper
 * index 1, and both go into one shared FrameLayout so they occupy the same spot.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class IndicatorViewController {
    private final Context context;
    private final TextInputLayout textInputLayout;
    /**
     * Horizontal row added to the TextInputLayout on the first addIndicatorView; holds
     * captionFrame, a weighted spacer and any views added at other indices.
     */
    private LinearLayout indicatorArea;
    /**
     * Number of indicator views added and not yet removed; when it reaches 0 the row is set GONE.
     */
    private int captionViewCount;
    private FrameLayout captionFrame;
    /**
     * Number of views inside captionFrame, used to hide the frame once it becomes empty.
     */
    private int captionFrameCount;
    /**
     * The caption transition in progress, reset to null when it ends; cancelCaptionAnimator stops
     * it.
     */
    private Animator captionAnimator;

    private TextView errorView;
    /**
     * Requested caption, one of the INDICATOR_VIEW_STATE constants; it can differ from
     * captionState while a transition runs.
     */
    private int captionToShow;

    /**
     * Pixel distance a newly shown caption slides down from, read once from the Material
     * dimension.
     */
    private final float captionTranslationY;

    private CharSequence errorText;
    private boolean errorEnabled;

    private TextView helperView;
    private CharSequence helperText;
    private boolean helperTextEnabled;
    /**
     * Caption currently shown; set when a transition ends, or at once when the change is not
     * animated.
     */
    private int captionState;
    private Typeface typeface;

    /**
     * Kept so the style can be applied to a helper view created later by setHelperTextEnabled.
     */
    private int helperTextAppearance;

    /**
     * Kept so the style can be applied to an error view created later by setErrorEnabled.
     */
    private int errorTextAppearance;

    /**
     * Only reads the slide distance here; no caption views exist until a caption is enabled.
     */
    public IndicatorViewController(TextInputLayout textInputLayout) {
        context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        captionTranslationY =
                context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }

    /**
     * Requires helper text to be enabled, because helperView is used without a null check.
     */
    public void showHelperText(final CharSequence helperText) {
        cancelCaptionAnimator();
        this.helperText = helperText;
        helperView.setText(helperText);
        // The view's text is set before shouldUpdateCaption compares it, so an update while the
        // helper already shows gives identical states and equal text; animate is then false and
        // setCaptionViewVisibilities returns at once.
        if (captionState != IndicatorViewController.INDICATOR_VIEW_STATE_HELPER) {
            captionToShow = IndicatorViewController.INDICATOR_VIEW_STATE_HELPER;
        }

        updateCaptionState(
                captionState, captionToShow, shouldUpdateCaption(helperView, helperText));
    }

    /**
     * Slides the caption from captionTranslationY pixels above its place down to its laid-out
     * position over 217 ms.
     */
    private ObjectAnimator createTranslationAnimator(TextView captionView) {
        ObjectAnimator translateAnimator = ObjectAnimator
                .ofFloat(captionView, View.TRANSLATION_Y, -captionTranslationY, 0);
        translateAnimator.setDuration(217);
        translateAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        return translateAnimator;
    }

    /**
     * With a single value, ofFloat starts from the view's current alpha, so the fade goes from
     * wherever it is to 1 when showing or 0 when hiding, over 167 ms.
     */
    private ObjectAnimator createAlphaAnimator(TextView captionView, boolean isShowing) {
        float endAlpha = isShowing ? 1f : 0f;

        ObjectAnimator alphaAnimator = ObjectAnimator
                .ofFloat(captionView, View.ALPHA, endAlpha);

        alphaAnimator.setDuration(167);

        alphaAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        return alphaAnimator;
    }

    /**
     * Non-animated switch: shows the new caption at full alpha, makes the old one INVISIBLE so it
     * keeps its space, clears old error text and commits captionState; nothing happens when both
     * states match.
     */
    private void setCaptionViewVisibilities(final int oldCaptionState, final int newCaptionState) {
        if (oldCaptionState == newCaptionState) {
            return;
        }

        if (newCaptionState != INDICATOR_VIEW_STATE_NONE) {
            final TextView viewToShow = getCaptionView(newCaptionState);
            if (viewToShow != null) {
                viewToShow.setVisibility(View.VISIBLE);
                // Alpha is reset in case an earlier fade left it lower.
                viewToShow.setAlpha(1f);
            }
        }

        if (oldCaptionState != INDICATOR_VIEW_STATE_NONE) {
            final TextView viewToHide = getCaptionView(oldCaptionState);
            if (viewToHide != null) {
                viewToHide.setVisibility(View.INVISIBLE);
                if (oldCaptionState == INDICATOR_VIEW_STATE_ERROR) {
                    // The error text is cleared once hidden, matching what onAnimationEnd does on
                    // the animated path.
                    viewToHide.setText(null);
                }
            }
        }

        captionState = newCaptionState;
    }

    /**
     * With animate true, builds one AnimatorSet that fades out the old caption and fades in and
     * slides the new one; the shown view becomes visible at start and the hidden one invisible at
     * end. Otherwise it falls back to setCaptionViewVisibilities. Either way refreshDrawableState
     * is called afterwards.
     */
    private void updateCaptionState(final int oldCaptionState, final int newCaptionState, boolean animate) {
        if (animate) {
            final AnimatorSet set = new AnimatorSet();
            // Stored before start so that the next caption change can cancel this set.
            captionAnimator = set;
            final ArrayList<Animator> animators = new ArrayList<>();
            addCaptionAnimators(
                    animators,
                    helperTextEnabled,
                    helperView,
                    INDICATOR_VIEW_STATE_HELPER,
                    oldCaptionState,
                    newCaptionState);
            addCaptionAnimators(
                    animators, errorEnabled, errorView, INDICATOR_VIEW_STATE_ERROR, oldCaptionState, newCaptionState);
            AnimatorSetCompat.playTogether(set, animators);

            // Resolved now, so the listener acts on the views of this transition.
            final TextView viewToHide = getCaptionView(oldCaptionState);
            final TextView viewToShow = getCaptionView(newCaptionState);

            set.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            captionState = newCaptionState;
                            captionAnimator = null;
                            if (viewToHide != null) {
                                viewToHide.setVisibility(View.INVISIBLE);
                                // errorView is re-read here because setErrorEnabled(false) sets it
                                // to null while the fade-out may still be running.
                                if (oldCaptionState == INDICATOR_VIEW_STATE_ERROR && errorView != null) {
                                    errorView.setText(null);
                                }
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            if (viewToShow != null) {
                                viewToShow.setVisibility(View.VISIBLE);
                            }
                        }
                    });
            set.start();
        } else {
            setCaptionViewVisibilities(oldCaptionState, newCaptionState);
        }
        textInputLayout.refreshDrawableState();
    }

    /**
     * Only ever hides the group, at a count of 0; addIndicatorView is what makes the row visible
     * again.
     */
    private void hideIfEmpty(ViewGroup viewGroup, int childCount) {
        if (childCount == 0) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    public void setErrorTextColor(ColorStateList color) {
        if (errorView != null) {
            errorView.setTextColor(color);
        }
    }

    /**
     * Applies only when the reference changes, to whichever caption views exist; views created
     * later get the stored typeface when they are built.
     */
    public void setTypeface(Typeface typeface) {
        if (typeface != this.typeface) {
            this.typeface = typeface;
            applyTypeface(errorView, typeface);
            applyTypeface(helperView, typeface);
        }
    }

    private void applyTypeface(TextView view, Typeface typeface) {
        if (view != null) {
            view.setTypeface(typeface);
        }
    }

    /**
     * Adds animators only for an enabled caption that is leaving or entering: a fade out if it is
     * the old state, a fade in plus slide if it is the new one. Going from error to helper, for
     * example, gives the error a fade to 0 and the helper a fade to 1 and a slide; a caption in
     * neither state gets nothing.
     */
    private void addCaptionAnimators(
            List<Animator> animators,
            boolean enabled,
            TextView captionView,
            int captionState,
            int oldCaptionState,
            int newCaptionState) {

        if (captionView == null || !enabled) {
            return;
        }

        if (captionState == oldCaptionState || captionState == newCaptionState) {
            boolean captionVisible = captionState == newCaptionState;

            animators.add(createAlphaAnimator(captionView, captionVisible));
            if (captionState == newCaptionState) {
                animators.add(createTranslationAnimator(captionView));
            }
        }
    }

    /**
     * Animates only when the layout has been laid out and is enabled, and then only if the
     * requested caption differs from the shown one, the view is missing, or its text differs from
     * the new text. Before the first layout, or while disabled, changes apply at once.
     */
    private boolean shouldUpdateCaption(
            final TextView captionToUpdate, final CharSequence captionToUpdateText) {
        final boolean identicalStates = captionToShow == captionState;

        return ViewCompat.isLaidOut(textInputLayout)
                && textInputLayout.isEnabled()
                && (!identicalStates
                    || captionToUpdate == null
                    || !TextUtils.equals(captionToUpdate.getText(), captionToUpdateText));
    }

    /**
     * Maps a state to its view; NONE or any other value gives null, which callers treat as nothing
     * to show or hide.
     */
    private TextView getCaptionView(int indicatorViewState) {
        switch (indicatorViewState) {
            case IndicatorViewController.INDICATOR_VIEW_STATE_ERROR:
                return errorView;
            case IndicatorViewController.INDICATOR_VIEW_STATE_HELPER:
                return helperView;
            default:
                return null;
        }
    }

    /**
     * Drops the error; if the error is on screen, the helper takes its place when it is enabled
     * and non-empty, otherwise no caption is shown. Passing null as the new text makes the text
     * check differ whenever the view's text is non-null, so the change animates once the layout is
     * laid out and enabled.
     */
    public void hideErrorText() {
        errorText = null;
        cancelCaptionAnimator();
        if (captionState == INDICATOR_VIEW_STATE_ERROR) {
            if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
                captionToShow = INDICATOR_VIEW_STATE_HELPER;
            } else {
                captionToShow = INDICATOR_VIEW_STATE_NONE;
            }
        }

        updateCaptionState(
                captionState, captionToShow, shouldUpdateCaption(errorView, null));
    }

    /**
     * True only for the error state while an error view exists and the error text is non-empty.
     */
    private boolean shouldShowErrorFor(int captionToShow) {
        return captionToShow == INDICATOR_VIEW_STATE_ERROR
                && errorView != null
                && !TextUtils.isEmpty(errorText);
    }

    public void setErrorTextAppearance(int errorTextAppearance) {
        this.errorTextAppearance = errorTextAppearance;
        if (errorView != null) {
            TextViewCompat.setTextAppearance(errorView, errorTextAppearance);
        }
    }

    /**
     * On the first call this builds the row: a wrap-content FrameLayout at the start, then a
     * zero-width spacer with weight 1 that pushes later views to the end. Indices 0 and 1 go into
     * the frame, stacked; any other index is inserted into the row at that index. Both counters
     * rise so that removeIndicatorView can hide empty containers.
     */
    public void addIndicatorView(TextView indicatorView, int index) {
        // Both being null marks the first call; the row is created once and reused afterwards.
        if (indicatorArea == null && captionFrame == null) {
            indicatorArea = new LinearLayout(context);
            indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
            textInputLayout.addView(
                    indicatorArea,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            captionFrame = new FrameLayout(context);
            indicatorArea.addView(
                    captionFrame,
                    -1,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));

            Space spacer = new Space(context);
            LinearLayout.LayoutParams spacerLayoutParams =
                    new LinearLayout.LayoutParams(0, 0, 1f);
            indicatorArea.addView(spacer, spacerLayoutParams);

            // Padding can only mirror the EditText once it exists; updateIndicatorPadding can be
            // called again later.
            if (textInputLayout.getEditText() != null) {
                updateIndicatorPadding();
            }
        }

        if (isFrameIndexOf(index)) {
            captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(indicatorView);
            captionFrameCount++;
        } else {
            // Here index is a position among the row's children, where the frame is 0 and the
            // spacer 1, so 2 places the view after the spacer.
            indicatorArea.addView(indicatorView, index);
        }
        indicatorArea.setVisibility(View.VISIBLE);
        captionViewCount++;
    }

    /**
     * Does nothing when unchanged. Enabling creates the helper view invisible, styled and as a
     * polite live region at frame index 1; disabling hides a shown helper, removes the view and
     * drops it. The flag is set last so that hideHelperText still sees the helper as enabled and
     * addCaptionAnimators gives it a fade-out.
     */
    public void setHelperTextEnabled(boolean helperTextEnabled) {
        if (this.helperTextEnabled == helperTextEnabled) {
            return;
        }

        cancelCaptionAnimator();

        if (helperTextEnabled) {
            helperView = new AppCompatTextView(context);
            helperView.setId(R.id.textinput_helper_text);
            if (typeface != null) {
                helperView.setTypeface(typeface);
            }
            helperView.setVisibility(View.INVISIBLE);
            ViewCompat.setAccessibilityLiveRegion(helperView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
            setHelperTextAppearance(helperTextAppearance);
            addIndicatorView(helperView, 1);
        } else {
            hideHelperText();
            removeIndicatorView(helperView, 1);
            helperView = null;
            textInputLayout.refreshDrawableState();
        }

        this.helperTextEnabled = helperTextEnabled;
    }

    /**
     * Requires errors to be enabled, because errorView is used without a null check. The text is
     * set before shouldUpdateCaption compares it, so re-setting text while the error already shows
     * does not animate.
     */
    public void setErrorText(CharSequence errorText) {

        cancelCaptionAnimator();

        this.errorText = errorText;
        errorView.setText(errorText);
        if (captionState != INDICATOR_VIEW_STATE_ERROR) {
            captionToShow = INDICATOR_VIEW_STATE_ERROR;
        }

        updateCaptionState(captionState, captionToShow, shouldUpdateCaption(errorView, errorText));
    }

    public void setHelperTextColor(ColorStateList helperTextColor) {
        if (helperView != null) {
            helperView.setTextColor(helperTextColor);
        }
    }

    /**
     * Undoes addIndicatorView for the same index: frame indices lower captionFrameCount and may
     * hide the frame, other views leave the row, and the row is hidden when no views remain. Does
     * nothing before any view was added.
     */
    public void removeIndicatorView(TextView indicatorView, int index) {
        if (indicatorArea == null) {
            return;
        }

        if (isFrameIndexOf(index) && captionFrame != null) {
            captionFrameCount--;
            hideIfEmpty(captionFrame, captionFrameCount);
            captionFrame.removeView(indicatorView);
        } else {
            indicatorArea.removeView(indicatorView);
        }

        captionViewCount--;
        hideIfEmpty(indicatorArea, captionViewCount);
    }

    public void setHelperTextAppearance(int helperTextAppearance) {
        this.helperTextAppearance = helperTextAppearance;
        if (helperView != null) {
            TextViewCompat.setTextAppearance(helperView, helperTextAppearance);
        }
    }

    /**
     * Mirrors setHelperTextEnabled for the error view at frame index 0; the flag is set last so
     * that hideErrorText still animates the error out.
     */
    public void setErrorEnabled(boolean errorEnabled) {

        if (this.errorEnabled == errorEnabled) {
            return;
        }

        cancelCaptionAnimator();

        if (errorEnabled) {
            errorView = new AppCompatTextView(context);
            errorView.setId(R.id.textinput_error);
            if (typeface != null) {
                errorView.setTypeface(typeface);
            }
            setErrorTextAppearance(errorTextAppearance);

            errorView.setVisibility(View.INVISIBLE);
            ViewCompat.setAccessibilityLiveRegion(errorView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
            addIndicatorView(errorView, 0);
        } else {
            hideErrorText();
            removeIndicatorView(errorView, 0);
            errorView = null;
            textInputLayout.refreshDrawableState();
        }
        this.errorEnabled = errorEnabled;
    }

    /**
     * Matches the row's start and end padding to the EditText's so captions line up with the input
     * text, with zero vertical padding; skipped until both the row and the EditText exist.
     */
    public void updateIndicatorPadding() {
        if (isIndicatorAreaReady()) {
            ViewCompat.setPaddingRelative(
                    indicatorArea,
                    ViewCompat.getPaddingStart(textInputLayout.getEditText()),
                    0,
                    ViewCompat.getPaddingEnd(textInputLayout.getEditText()),
                    0
            );
        }
    }

    private boolean isIndicatorAreaReady() {
        return this.indicatorArea != null && this.textInputLayout.getEditText() != null;
    }

    public int getErrorTextCurrentColor() {
        return errorView != null ? errorView.getCurrentTextColor() : -1;
    }

    public ColorStateList getErrorTextColors() {
        return errorView != null ? errorView.getTextColors() : null;
    }

    public int getHelperTextCurrentColor() {
        return helperView != null ? helperView.getCurrentTextColor() : -1;
    }

    public CharSequence getErrorText() {
        return errorText;
    }

    public CharSequence getHelperText() {
        return helperText;
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public boolean isHelperTextEnabled() {
        return helperTextEnabled;
    }

    /**
     * Animator.cancel also calls onAnimationEnd, so a cancelled transition still commits its
     * target captionState and hides the old view before the caller goes on.
     */
    void cancelCaptionAnimator() {
        if (captionAnimator != null) {
            captionAnimator.cancel();
        }
    }

    /**
     * Requests no caption only when the helper is the one on screen; a shown error is left alone.
     */
    void hideHelperText() {
        cancelCaptionAnimator();
        if (captionState == INDICATOR_VIEW_STATE_HELPER) {
            captionToShow = INDICATOR_VIEW_STATE_NONE;
        }

        updateCaptionState(captionState,
                captionToShow,
                shouldUpdateCaption(helperView, null));
    }

    /**
     * Index 0 (error) and index 1 (helper) share the caption frame, so both captions occupy the
     * same spot.
     */
    boolean isFrameIndexOf(int index) {
        return index == 0 || index == 1;
    }

    /**
     * Reads the requested state rather than captionState, so this is true as soon as an error is
     * requested, before its fade-in finishes.
     */
    public boolean isErrorShowing() {
        return shouldShowErrorFor(captionToShow);
    }

    /**
     * Caption states; NONE maps to no view in getCaptionView.
     */
    private static final int INDICATOR_VIEW_STATE_NONE = 0;
    private static final int INDICATOR_VIEW_STATE_ERROR = 1;
    private static final int INDICATOR_VIEW_STATE_HELPER = 2;
}
