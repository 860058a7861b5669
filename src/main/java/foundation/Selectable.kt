@file:JvmName("SelectableKt")

package foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier

/** Modifier.selectable(selected, interactionSource, indication = null, onClick). */
@JvmName("selectable") fun selectableNoIndication(selected: Boolean, interactionSource: MutableInteractionSource?, onClick: Function0<*>): Modifier =
    Modifier.selectable(selected, interactionSource, null) { onClick.invoke() }
