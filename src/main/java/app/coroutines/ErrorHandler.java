package app.coroutines;
/** Stands for the kotlinx.coroutines JobNode that an invokeOnCompletion reference calls: handleError = invoke(Throwable). */
public interface ErrorHandler { void handleError(Throwable cause); }
