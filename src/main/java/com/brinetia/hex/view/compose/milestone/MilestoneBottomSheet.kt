/*
 * Builds the milestone reward bottom sheet in Compose: a header, a banner showing unit progress,
 * numbered redeem steps for a first milestone, and a footer with an install action.
 * MilestoneBottomSheet hosts MilestoneBottomSheetLayout inside AppBottomSheet and reports
 * visibility changes and install clicks to MilestoneFeatureCheck. Inside the banner, the progress
 * column reports its measured height into a remembered Dp state, and that state then sizes the
 * circular logo beside it. Both previews configure AppTheme before entering UiTheme and render the
 * layout with sample users and a no-op dismiss.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R
import com.brinetia.hex.model.models.User
import com.brinetia.ui.extension.invertedBackgroundBorder
import com.brinetia.ui.style.AppColors
import com.brinetia.ui.style.ThemeColors.getBorderColor
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.bottomsheet.AppBottomSheet
import com.brinetia.ui.view.drawable.CircledNumber
import com.brinetia.ui.view.progress.ProgressBar
import com.brinetia.ui.view.text.StyledText
import com.brinetia.ui.text.ComposeStringResources
import com.brinetia.ui.module.config.config.UiConfig
import theming.AppTheme
import featurecheck.MilestoneFeatureCheck
import app.compose.icons.TitleDrawables
import androidx.compose.runtime.currentComposer
import app.theme.MplusRoundedFonts
import app.theme.ThemeMarker
import unitformat.UnitFormatter
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage

@Composable
fun MilestoneBottomSheet(state: ModalBottomSheetState, user: User) {
    val context = LocalContext.current
    // Keyed on isVisible, so the effect runs once on first composition and again on every
    // show/hide flip, always passing the current visibility.
    LaunchedEffect(state.isVisible) {
        MilestoneFeatureCheck.onSheetVisibilityChanged(context, state.isVisible)
    }

    AppBottomSheet(state) {
        // This trailing lambda becomes onDismiss in the layout, which runs it only after an
        // install click has been reported.
        MilestoneBottomSheetLayout(user = user) {
            MilestoneFeatureCheck.onMilestoneAction(context)
        }
    }
}

@Composable
internal fun MilestoneBottomSheetRewardBannerLogo(size: Dp) {
    val context = LocalContext.current

    // The logo's padded box stays as tall as the given size: 12 top + 12 bottom padding plus size
    // minus 24. With the initial 90.dp, the image is 66.dp and the box stays 90.dp tall.
    val logoContentPadding = 12.dp

    // imageModel is a lambda, so the logo URL is read from MilestoneFeatureCheck when the image
    // loader asks for it.
    CoilImage(imageModel = { MilestoneFeatureCheck.logoUrl(context) },
        imageOptions = ImageOptions(
            contentDescription = null,
            contentScale = ContentScale.Crop
        ),
        modifier = Modifier
            .padding(
                start = logoContentPadding,
                top = logoContentPadding,
                end = 8.dp,
                bottom = logoContentPadding
            )
            .size(size - logoContentPadding * 2)
            .clip(CircleShape)
            .invertedBackgroundBorder(CircleShape))
}

@Composable
internal fun MilestoneBottomSheetRewardBanner(
    units: Int, maxUnits: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), contentAlignment = Alignment.Center
    ) {
        // matchParentSize lets the banner art fill whatever size the content gives the Box,
        // without adding to that size.
        Image(
            painter = painterResource(R.drawable.hex_asset_bottomsheet_milestone_banner),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        MilestoneBottomSheetRewardBannerContent(units, maxUnits)
    }
}

@Composable
fun MilestoneBottomSheetRewardBannerContent(
    units: Int, maxUnits: Int
) {
    val density = LocalDensity.current

    // Background and border share one shape, so the fill and the outline round the same 16.dp
    // corners.
    val bannerShape = RoundedCornerShape(16.dp)

    // Logo size follows the measured height of the progress column
    val contentHeight = remember { mutableStateOf(90.dp) }

    val borderWidth = 1.dp
    val contentVerticalPadding = 16.dp

    Row(
        modifier = Modifier
            .padding(vertical = contentVerticalPadding)
            .background(MaterialTheme.colors.background, bannerShape)
            .border(borderWidth, MaterialTheme.colors.onBackground, bannerShape),
        verticalAlignment = Alignment.Top
    ) {
        // On the first frame the logo uses the 90.dp default. Once the progress column reports its
        // real height, it recomposes at that size.
        MilestoneBottomSheetRewardBannerLogo(
            size = contentHeight.value
        )

        MilestoneBottomSheetRewardBannerProgress(
            units = units,
            maxUnits = maxUnits,
            modifier = Modifier.onGloballyPositioned {
                // mutableStateOf compares values structurally, so storing an equal height causes
                // no recomposition. Storing a new height recomposes the logo once, not in a loop.
                // For example, 110.dp yields an 86.dp image.
                setDpState(state = contentHeight, value = with(density) {
                    it.size.height.toDp()
                })
            })
    }
}

@Composable
internal fun MilestoneBottomSheetRewardBannerProgress(
    modifier: Modifier, units: Int, maxUnits: Int
) {
    val context = LocalContext.current

    val textPaddingEnd = 20.dp

    val textPaddingVertical = 4.dp
    val progressBarBackgroundVerticalPadding = 2.dp

    val progressBarHeight = 8.dp
    val progressBarTextMargin = 2.dp

    // The incoming modifier comes before width and padding, so a measuring modifier passed in sees
    // the full 185.dp-wide column including its padding.
    Column(
        modifier = modifier
            .width(185.dp)
            .padding(
                top = 12.dp,
                end = textPaddingEnd,
                bottom = textPaddingVertical
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // The app's own label, read from applicationInfo.labelRes, is inserted into the title
        // string. maxLines keeps the title to one line.
        StyledText.LabelText(
            text = ComposeStringResources.annotatedStringResource(
                R.string.hex_milestone_bottom_sheet_banner_title, context.getString(
                    context.applicationInfo.labelRes
                )
            ),
            color = MaterialTheme.colors.onBackground,
            maxLines = 1
        )

        // Float division gives a fraction, e.g. 30 of 120 units gives 0.25. When maxUnits is 0,
        // float division yields Infinity (or NaN for 0/0) and does not throw.
        val granted = units.toFloat() / maxUnits
        val borderShape = RoundedCornerShape(10.dp)

        ProgressBar(
            progress = granted,
            backgroundColor = AppColors.getIndigo(),
            progressColor = AppColors.getAmber(),
            modifier = Modifier
                .padding(vertical = progressBarBackgroundVerticalPadding)
                .height(progressBarHeight)
                .invertedBackgroundBorder(borderShape)
        )

        // MilestoneFeatureCheck decides the layout: either the unit count next to a maximum-units
        // caption, or a single units composable.
        if (MilestoneFeatureCheck.showUnitsBreakdown(context)) {
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                StyledText.DisplayText(
                    text = ComposeStringResources.annotatedStringResource(UnitFormatter.unitsText(units))
                )
                // The 6.dp bottom padding lifts the smaller caption within the bottom-aligned row
                // beside the larger unit count.
                StyledText.CaptionText(
                    text = ComposeStringResources.annotatedStringResource(
                        R.string.hex_milestone_bottom_sheet_banner_max_units,
                        UnitFormatter.maxUnitsText(maxUnits)
                    ),
                    modifier = Modifier.padding(
                        start = progressBarTextMargin, bottom = 6.dp
                    ),
                    color = AppColors.getSilver(),

                    )
            }
        } else {
            // In this branch no maximum is shown; only the unit count, drawn at 36.dp with the h2
            // typography.
            MilestoneBottomSheetUnits(units, 36.dp, MaterialTheme.typography.h2)
        }
    }
}

@Composable
fun MilestoneBottomSheetHeaderContent() {
    Column(
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText.HeadlineText(
            text = ComposeStringResources.annotatedStringResource(
                R.string.hex_milestone_bottom_sheet_header_expanded_title,
            ), textAlign = TextAlign.Center
        )

        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            StyledText.HeadlineText(
                text = ComposeStringResources.annotatedStringResource(
                    (R.string.hex_milestone_bottom_sheet_header_expanded_title_sub),
                )
            )

            // The title drawable is chosen through the current composer. The brand string serves
            // as its content description, since this image carries text.
            Image(
                painter = painterResource(TitleDrawables.getTitleDrawable(currentComposer)),
                contentDescription = stringResource(id = R.string.hex_brinetia),
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .width(120.dp)
                    .padding(start = 5.dp)
            )
        }
    }
}

@Composable
internal fun MilestoneBottomSheetRedeemSteps() {
    val context = LocalContext.current

    val topPadding = 32.dp
    val bottomPadding = 8.dp

    val headerStartPadding = 32.dp

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(
                start = 0.dp,
                top = topPadding,
                end = 0.dp,
                bottom = bottomPadding
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            StyledText.SubheadText(
                text = ComposeStringResources.annotatedStringResource(R.string.hex_milestone_bottom_sheet_step_header),
                color = MaterialTheme.colors.getBorderColor(),
                modifier = Modifier.padding(start = headerStartPadding)
            )

            // The steps come from MilestoneFeatureCheck. An empty list leaves only the step
            // header.
            val steps = MilestoneFeatureCheck.redeemSteps(context)

            // mapIndexed is used only to emit one row per step. Its resulting list is discarded.
            steps.mapIndexed { index, step ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Numbers start at 1, so the first step's circle shows 1. The 8.dp
                    // bottomPadding value also serves here as the gap between circle and text.
                    CircledNumber(
                        index + 1,
                        Modifier
                            .padding(end = bottomPadding)
                            .size(24.dp)
                    )

                    StyledText.CaptionText(text = step)
                }
            }
        }
    }
}

@Preview(name = "small-phone")
@Preview(widthDp = 360, name = "regular-phone")
@Preview(widthDp = 600, name = "large-phone")
@Composable
fun MilestoneBottomSheetCollapsedPreview() {
    val config = UiConfig(
        ThemeMarker(), MplusRoundedFonts()
    )

    // The theme configuration is applied before UiTheme composes, so the preview renders with
    // these theme and font choices.
    AppTheme.configure(config)

    UiTheme {
        // The collapsed preview uses the other sample user. The expanded preview below uses the
        // main sample user.
        MilestoneBottomSheetLayout(user = MilestoneComposables.getSheetPreviewOtherUser()) {}
    }
}

@Preview(name = "small-phone")
@Preview(widthDp = 360, name = "regular-phone")
@Preview(widthDp = 800, name = "large-phone")
@Composable
fun MilestoneBottomSheetExpandedPreview() {
    val config = UiConfig(
        ThemeMarker(), MplusRoundedFonts()
    )

    AppTheme.configure(config)

    UiTheme {
        MilestoneBottomSheetLayout(user = MilestoneComposables.getSheetPreviewUser()) { }
    }
}

/**
 * A plain, non-composable setter, so it can be called from the layout callback, which runs outside
 * composition.
 */
fun setDpState(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

@Composable
fun MilestoneBottomSheetLayout(
    user: User, onDismiss: (() -> Unit)?
) {
    val context = LocalContext.current

    // This flag drives three places: the header, whether the redeem steps appear, and the footer.
    val isFirstMilestone = user.isFirstMilestone

    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        horizontalAlignment = Alignment.Start
    ) {
        MilestoneBottomSheetHeader(isFirstMilestone) {
            MilestoneBottomSheetHeaderContent()
        }

        MilestoneBottomSheetRewardBanner(
            units = user.units, maxUnits = user.maxUnits
        )

        // Redeem steps appear only for a first milestone. Otherwise the banner sits directly above
        // the footer.
        if (isFirstMilestone) {
            MilestoneBottomSheetRedeemSteps()
        }

        // The footer receives the first-milestone flag, a fixed false and the user's install link.
        MilestoneBottomSheetFooter(
            isFirstMilestone,
            false,
            user.installLink
        ) {
            // The click is reported first. Then the sheet is dismissed only if a callback was
            // given, since a null onDismiss skips it.
            MilestoneFeatureCheck.onInstallClicked(context)

            onDismiss?.invoke()
        }
    }
}
