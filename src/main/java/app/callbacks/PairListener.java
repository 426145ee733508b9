package app.callbacks;

public interface PairListener {
    void onPositionChanged(int oldPosition, int newPosition);

    void onStateChanged(int oldState, int newState);
}
