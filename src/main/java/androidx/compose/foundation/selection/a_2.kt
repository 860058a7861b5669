@file:JvmName("a_2")

package androidx.compose.foundation.selection

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

// SelectableKt.

/** Modifier.selectable(selected, interactionSource, indication = null, onClick). */
@JvmName("a") fun selectableNoIndication(selected: Boolean, interactionSource: MutableInteractionSource?, onClick: Function0<*>): Modifier =
    Modifier.selectable(selected, interactionSource, null) { onClick.invoke() }
