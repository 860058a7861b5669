package h0;

/** androidx.compose.foundation.layout.PaddingValues, as Scaffold hands it to its content. */
public interface PaddingValues extends androidx.compose.foundation.layout.PaddingValues {
}
