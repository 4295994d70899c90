/*
 * Supplies rotation angles for the two halves of a flip. The first half goes from getFirstDegrees
 * to getEndDegrees, and the second from getStartDegrees to getLastDegrees.
 */
package flip;

public enum SlideDirection {
    LEFT_RIGHT, RIGHT_LEFT;

    public float getFirstDegrees() {
        return 0.0f;
    }

    public float getStartDegrees() {
        float start = 0;
        switch (this) {
            // The start angle is the negative of the end angle, so RIGHT_LEFT runs 0 to -90 and
            // then 90 to 0, and LEFT_RIGHT is the mirror.
            case RIGHT_LEFT:
                start = 90.0f;
                break;
            case LEFT_RIGHT:
                start = -90.0f;
                break;
        }
        return start;
    }

    public float getEndDegrees() {
        float end = 0;
        switch (this) {
            case RIGHT_LEFT:
                end = -90.0f;
                break;
            case LEFT_RIGHT:
                end = 90.0f;
                break;
        }

        return end;
    }

    public float getLastDegrees() {
        return 0.0f;
    }

    public SlideDirection opposite() {
        SlideDirection oposite = null;
        switch (this) {
            case RIGHT_LEFT:
                oposite = LEFT_RIGHT;
                break;
            case LEFT_RIGHT:
                oposite = RIGHT_LEFT;
                break;
        }
        return oposite;
    }
}
