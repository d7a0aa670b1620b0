/*
 * Builds a milestone bottom sheet in Compose with three parts: a banner header showing the user's
 * units, a body, and a footer. The body is either the numbered redeem steps followed by a looping
 * Lottie animation, or a collapsed block with a title and the steps.
 * MilestoneBottomSheetMinimalLayout chooses the body from user.isFirstMilestone and passes the
 * same flag to the shared header and footer scaffolds. Both the banner and the collapsed title ask
 * MilestoneFeatureCheck.isUnitsLabelEnabled whether to show a text label from MilestoneUnitsLabel
 * or the MilestoneBottomSheetUnits composable. The step texts come from
 * MilestoneFeatureCheck.redeemSteps, and one shared composable renders them in both bodies.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.brinetia.hex.R
import com.brinetia.hex.model.models.User
import com.brinetia.ui.image.LottieUtilsKt
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.brinetia.ui.module.config.config.UiConfig
import com.brinetia.ui.style.AppColors
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.ComposeStringResources
import com.brinetia.ui.view.drawable.CircledNumber
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.StyledText
import com.brinetia.ui.view.text.Title
import theming.AppTheme
import featurecheck.MilestoneFeatureCheck
import app.theme.MplusRoundedFonts
import app.theme.ThemeMarker
import units.MilestoneUnitsLabel

/**
 * Preview that calls AppTheme.configure with a UiConfig before opening UiTheme, then renders the
 * sheet for MilestoneComposables.getSheetPreviewUser() with a dismiss callback that does nothing.
 */
@Composable
@Preview(showBackground = true)
fun MilestoneBottomSheetMinimalExpandedPreview() {
    // initialize
    AppTheme.configure(
        UiConfig(
            features = ThemeMarker(),
            theme = MplusRoundedFonts()
        )
    )

    UiTheme {
        MilestoneBottomSheetMinimalLayout(user = MilestoneComposables.getSheetPreviewUser(), onDismiss = {})
    }
}

/**
 * Same setup as the other preview, but it renders the sheet for getSheetPreviewOtherUser().
 */
@Composable
@Preview(showBackground = true)
fun MilestoneBottomSheetMinimalCollapsedPreview() {
    // initialize
    AppTheme.configure(
        UiConfig(
            features = ThemeMarker(),
            theme = MplusRoundedFonts()
        )
    )

    UiTheme {
        // preview
        MilestoneBottomSheetMinimalLayout(user = MilestoneComposables.getSheetPreviewOtherUser(), onDismiss = {})
    }
}

/**
 * Stacks header, body and footer in one Column on the theme background colour. onDismiss is never
 * called here; it is passed through analyticsDismissAction together with the context, and the
 * footer receives that result.
 */
@Composable
fun MilestoneBottomSheetMinimalLayout(user: User, onDismiss: () -> Unit) {
    // context
    val context = LocalContext.current
    // This flag is read once and drives the header, the body branch and the footer, so all three
    // parts always agree.
    val isFirstMilestone = user.isFirstMilestone

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // scaffold header
        MilestoneBottomSheetHeader(
            isFirstMilestone = isFirstMilestone,
            content = { MilestoneBottomSheetMinimalHeaderContent(user.units) }
        )

        // content
        when (isFirstMilestone) {
            // For a first milestone, the body is a full-width divider, the centred step list and
            // the animation. Any other value (false) shows the collapsed layout, which repeats the
            // units next to a title.
            true -> {
                // body
                Divider(
                    modifier = Modifier.fillMaxWidth()
                )

                // redeem steps
                MilestoneBottomSheetMinimalRedeemStepsLayout()

                // lottie
                MilestoneBottomSheetMinimalLottie()
            }
            else -> {
                // body
                MilestoneBottomSheetMinimalCollapsedLayout(user.units)
            }
        }

        // scaffold footer
        MilestoneBottomSheetScaffoldFooter(
            isFirstMilestone = isFirstMilestone,
            installButton = true,
            installLink = user.installLink,
            onDismiss = analyticsDismissAction(context, onDismiss)
        )
    }
}

/**
 * Layers a text column over a cropped banner image. Box stacks its children in order, so the Image
 * drawn first sits behind the Column.
 */
@Composable
fun MilestoneBottomSheetMinimalHeaderContent(units: Int) {
    // context
    val context = LocalContext.current

    // header
    val bannerTextStyle = MaterialTheme.typography.h1.copy(
        fontSize = 48.sp
    )
    // Padding comes before size in the chain, so it adds space outside the 247 by 116 dp area. The
    // banner therefore takes 116 + 8 + 24 = 148 dp of height.
    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 24.dp)
            .size(
                width = 247.dp,
                height = 116.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // banner
        Image(
            painter = painterResource(id = R.drawable.hex_asset_bottomsheet_milestone_minimal_header),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // text
        Column(
            modifier = Modifier
                .padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When the label feature is on, the banner shows the localized label for the units at
            // the 48sp h1 style. When it is off, the raw units go to MilestoneBottomSheetUnits
            // with a 56.dp size, the same style, and white. Both branches use white so the text
            // stays readable on the image.
            when (MilestoneFeatureCheck.isUnitsLabelEnabled(context)) {
                true -> Text(
                    text = ComposeStringResources.annotatedStringResource(MilestoneUnitsLabel.getLabelRes(units)),
                    style = bannerTextStyle,
                    color = Color(AppColors.white.toULong())
                )
                false -> MilestoneBottomSheetUnits(
                    units,
                    56.dp,
                    bannerTextStyle,
                    AppColors.white
                )
            }
            // The banner subtitle is the title string formatted with the app's own label, which is
            // looked up through applicationInfo.labelRes.
            BodyText(
                text = ComposeStringResources.annotatedStringResource(
                    R.string.hex_milestone_bottom_sheet_banner_title,
                    context.getString(context.applicationInfo.labelRes)
                ),
                color = Color(AppColors.white.toULong()),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Collapsed body: a row holding the title and the units, then the step list, inset 34dp on both
 * sides.
 */
@Composable
fun MilestoneBottomSheetMinimalCollapsedLayout(units: Int) {
    // context
    val context = LocalContext.current

    // collapsed layout
    Column(
        modifier = Modifier
            .padding(start = 34.dp, top = 18.dp, end = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // title
        Row(verticalAlignment = Alignment.Bottom) {
            // The row aligns its children at the bottom. The title's extra 2dp bottom padding
            // lifts it slightly against the taller units text.
            Title(
                text = ComposeStringResources.annotatedStringResource(R.string.hex_milestone_bottom_sheet_minimal_collapsed_title),
                modifier = Modifier.padding(end = 8.dp, bottom = 2.dp)
            )
            // Uses the same feature check as the banner, with smaller settings: a headline label
            // in secondaryVariant, or the units at 40.dp in h2.
            when (MilestoneFeatureCheck.isUnitsLabelEnabled(context)) {
                true -> StyledText.HeadlineText(
                    text = ComposeStringResources.annotatedStringResource(MilestoneUnitsLabel.getLabelRes(units)),
                    color = MaterialTheme.colors.secondaryVariant
                )
                false -> MilestoneBottomSheetUnits(
                    units,
                    40.dp,
                    MaterialTheme.typography.h2
                )
            }
        }

        // redeem steps
        Column(
            modifier = Modifier
                .padding(start = 5.dp, top = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This 8dp bottom padding adds to the column's spacedBy(8.dp), so the header sits 16dp
            // above the first step.
            BodyText(
                text = ComposeStringResources.annotatedStringResource(
                    R.string.hex_milestone_bottom_sheet_minimal_step_collapsed_header
                ),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = MaterialTheme.colors.onBackground
            )
            MilestoneBottomSheetMinimalRedeemSteps()
        }
    }
}

/**
 * Centred step list used in the first-milestone body.
 */
@Composable
fun MilestoneBottomSheetMinimalRedeemStepsLayout() {
    // the column is wrapped in a Box so that it is centered horizontally
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // align(CenterHorizontally) overrides the column's Start alignment for the caption
            // only, so the steps below stay left-aligned. Its 4dp padding plus the 8dp spacing
            // leaves 12dp before step one.
            StyledText.CaptionText(
                text = ComposeStringResources.annotatedStringResource(R.string.hex_milestone_bottom_sheet_step_header),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 4.dp)
            )
            MilestoneBottomSheetMinimalRedeemSteps()
        }
    }
}

/**
 * Emits one Row per step straight into the caller's Column, so the gap between rows comes from the
 * caller's spacedBy. mapIndexed is used only for these emissions, and its result list is dropped.
 * An empty step list emits nothing.
 */
@Composable
fun MilestoneBottomSheetMinimalRedeemSteps() {
    // context
    val context = LocalContext.current

    // data
    val steps = MilestoneFeatureCheck.redeemSteps(context)

    // redeem steps
    steps.mapIndexed { index, step ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Numbers start at one: the step at index 0 shows 1 and index 2 shows 3.
            CircledNumber(
                number = index + 1,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                style = MaterialTheme.typography.subtitle2
            )
            BodyText(
                text = step,
                color = MaterialTheme.colors.onBackground
            )
        }
    }
}

@Composable
fun MilestoneBottomSheetMinimalLottie() {
    // Loads the composition through LottieUtilsKt, passing currentComposer explicitly. With
    // Int.MAX_VALUE iterations the animation keeps repeating, and FillHeight scales it to the
    // fixed 128dp height.
    LottieAnimation(
        composition = LottieUtilsKt.getLottieComposition(R.raw.hex_lottie_bottomsheet_milestone_minimal, currentComposer),
        modifier = Modifier.height(128.dp),
        iterations = Int.MAX_VALUE,
        contentScale = ContentScale.FillHeight
    )
}
