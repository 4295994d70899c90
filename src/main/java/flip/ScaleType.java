package flip;

/**
 * How a flip half scales its view over time: SCALE_DOWN shrinks from full size to the given scale,
 * SCALE_UP grows from it back to full size, SCALE_CYCLE does both within one run.
 */
public enum ScaleType {
    SCALE_UP, SCALE_DOWN, SCALE_CYCLE;

    public float getScale(float max, float time) {
        switch (this) {
            case SCALE_UP:
                // With max 0.8, time 0 gives 0.8 and time 1 gives full size 1.
                return max + (1 - max) * time;
            case SCALE_DOWN:
                return 1 - (1 - max) * time;
            default:
                // With max 0.5, time 0.25 gives 0.75, time 0.5 gives 0.5 and time 1 gives 1 again.
                return time > 0.5f ? max + (1 - max) * (time - 0.5f) * 2 : 1 - (1 - max) * time * 2;
        }
    }
}
