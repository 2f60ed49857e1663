/*
 * Moves a game object's OrientedBox in integer logical units, either freely from per-axis velocity
 * and acceleration or along a stored path of five-int points, and also advances its angle and
 * scale over time. Each update call, unless frozen, runs handlePathUpdate, which either integrates
 * free motion through internalUpdatePosition or replays the current path segment from its start
 * point, then updateRotation and updateScale. Position changes reach subclasses through
 * movePrecise and setPositionPrecise. Static objects keep screen-relative coordinates, which the
 * logical getters and setters convert using the screen scroll. toNew resets every field the
 * constructor sets up and can be called again to reinitialize an instance.
 */
package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.events.GameManager;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.support.MemorySupport;

public abstract class MovableObject {
    /**
     * Holds location, size, angle and scale; for a static object its location is relative to the
     * scrolled screen rather than to the world.
     */
    public OrientedBox LogicalBox;
    public boolean IsVisible;
    /**
     * When true, LocationX/Y are screen-relative: getLogicalX adds the GameManager scroll,
     * setLogicalX subtracts it, and the on-screen getters return the location unchanged.
     */
    public boolean IsStatic;
    public boolean myIsOverlay;

    /**
     * Angle change per second and the change of that per second, both applied by updateRotation.
     */
    public int AngularVelocity;
    public int AngularAcceleration;
    /**
     * Scale change per second, divided by a further 100 when updateScale applies it; the scale
     * accelerations change these speeds per second.
     */
    public int XScaleSpeed;
    public int YScaleSpeed;
    public int XScaleAcceleration;
    public int YScaleAcceleration;

    /**
     * While true, update does nothing: no path, position, rotation or scale change.
     */
    private boolean myIsFrozen = false;

    /**
     * In logical units per second: internalUpdatePosition moves velocity*milliseconds/1000 units.
     */
    private int myLogicalVelocityX;
    private int myLogicalVelocityY;
    
    private int myAccelerationX;
    private int myAccelerationY;
    /**
     * Accelerations are per this many milliseconds, so a value of 100 adds 100 units per second to
     * the velocity.
     */
    private static final long myMilliSecondsForLogicalAcceleration = 1000;
    
    /**
     * Milliseconds already elapsed at constant velocity but not yet turned into a whole unit of
     * movement, carried over to the next tick.
     */
    private long myLastMovedTimeX;
    private long myLastMovedTimeY;
    /**
     * Time for the accelerated branch; it is reset to zero at the end of each such call, so it
     * only ever holds that call's elapsed time.
     */
    private long myLastAccelerationUpdatedTimeX;
    private long myLastAccelerationUpdatedTimeY;
    /**
     * Sub-unit remainder of accelerated movement in millionths of a unit, kept within ±500000 by
     * rounding the excess into the next advancement.
     */
    private int myAdvancementXFraction = 0;
    private int myAdvancementYFraction = 0;
    
    private int myLogicalPositionZ;

    // correction computed by snapToPhysicalGrid
    protected int myGlitchCorrectionX = 0;
    protected int myGlitchCorrectionY = 0;

    // path points are stored as groups of 5 values: x, y, direction x, direction y, position id
    private int[] myCurrentPath = null;
    /**
     * Array index of the first value of the point being moved towards; -1 when no path is set.
     */
    private int myCurrentPathIndex;
    /**
     * Position id of the last point passed, read from the fifth value of a point; -1 without a
     * path.
     */
    private int myPositionInPath = -1;
    /**
     * Path speed, scaled per axis by each point's direction values, which are read as fractions of
     * 1000000.
     */
    private int myVelocityInPath = 0;
    /**
     * Velocity and acceleration at the start of the current segment; handlePathUpdate restores
     * them each tick because internalUpdatePosition overwrites the live values.
     */
    private int myVelocityXInPath = 0;
    private int myVelocityYInPath = 0;
    private int myAccelerationInPath = 0;
    private int myAccelerationXInPath = 0;
    private int myAccelerationYInPath = 0;
    /**
     * 1 loops from the last point back to the first, 2 jumps back to the start, 3 goes back and
     * forth by switching to 4, which walks backwards; any other value stops at the end.
     */
    private int myPathMovementMode;
    /**
     * Whole milliseconds needed for the current segment, rounded using the carried fraction below.
     */
    private int myTimeToNextPositionInPath = -1;
    /**
     * Carry of sub-millisecond segment time in units of 1/2880 ms, so rounding errors do not add
     * up over many segments.
     */
    private int myOverallTimeToNextPositionInPathFraction = 0;
    /**
     * Milliseconds spent on the current segment so far, counted from its start point.
     */
    private int myTimeElapsedMovingToPositionInPath = 0;
    
    /**
     * Allocates the box once; all other initial state comes from toNew.
     */
    public MovableObject(final boolean isStatic) {
        LogicalBox = new OrientedBox();
        toNew(isStatic);
    }
   
    private void destroy() {
        MemorySupport.release(myCurrentPath);
    }
    
    /**
     * Resets position, motion, path, angle and scale state; the current path is released through
     * MemorySupport before being dropped. Scale starts at 2880 on both axes.
     */
    public void toNew(final boolean isStatic){
        LogicalBox.setLocation(0, 0);
        myLogicalPositionZ = 0;
        myIsOverlay = false;
        myLogicalVelocityX = 0;
        myLogicalVelocityY = 0;
        myLastMovedTimeX = 0;
        myLastMovedTimeY = 0;
        LogicalBox.setSize(0, 0);
        IsStatic = isStatic;
        myGlitchCorrectionX = 0;
        myGlitchCorrectionY = 0;
        myLastAccelerationUpdatedTimeX = 0;
        myLastAccelerationUpdatedTimeY = 0;
        myAdvancementXFraction = 0;
        myAdvancementYFraction = 0;
        myAccelerationX = 0;
        myAccelerationY = 0;
        MemorySupport.release(myCurrentPath);
        myCurrentPath = null;
        myCurrentPathIndex = -1;
        myPositionInPath = -1; 
        myVelocityInPath = 0;
        myVelocityXInPath = 0;
        myVelocityYInPath = 0;
        myAccelerationInPath = 0;
        myAccelerationXInPath = 0;
        myAccelerationYInPath = 0;
        myPathMovementMode = 0;
        myTimeToNextPositionInPath = -1;
        myOverallTimeToNextPositionInPathFraction = 0;
        myTimeElapsedMovingToPositionInPath = 0;
        
        LogicalBox.setAngle(0);
        AngularVelocity = 0;
        AngularAcceleration = 0;
        LogicalBox.setScale(2880, 2880);
        XScaleSpeed = 0;
        YScaleSpeed = 0;
        XScaleAcceleration = 0;
        YScaleAcceleration = 0;
    }
    
    public final int getVelocityX() {
        return myLogicalVelocityX;
    }
    public final int getVelocityY() {
        return myLogicalVelocityY;
    }
    public final int getVelocity() {
        // Magnitude by integer square root, squaring in long so components above about 46340 do
        // not overflow int.
        return (int)SuperMath.lsqrt((long)myLogicalVelocityX * myLogicalVelocityX + (long)myLogicalVelocityY * myLogicalVelocityY);
    }
    public final int getVelocityAngle() {
        // Converts from the thousand-times scale of SuperMath.getAngleTimesThousand to a
        // 2880-times scale, multiplying first in long to keep precision.
        return (int)(SuperMath.getAngleTimesThousand(myLogicalVelocityX,
                myLogicalVelocityY) * 2880L / 1000);
    }

    /**
     * Setting any velocity directly abandons the current path, so path motion no longer overrides
     * it; accelerations are left as they are.
     */
    public final void setVelocityX(final int velocity) {
        MemorySupport.release(myCurrentPath);
        myCurrentPath = null;
        myCurrentPathIndex = -1;
        myPositionInPath = -1;
        myLogicalVelocityX = velocity;        
    }

    public final void setVelocityY(final int velocity) {
        MemorySupport.release(myCurrentPath);
        myCurrentPath = null;
        myCurrentPathIndex = -1;
        myPositionInPath = -1;      
        myLogicalVelocityY = velocity;        
    }
    
    public final void setVelocity(final int velocityX, final int velocityY) {
        MemorySupport.release(myCurrentPath);
        myCurrentPath = null;
        myCurrentPathIndex = -1;
        myPositionInPath = -1;
        myLogicalVelocityX = velocityX;
        myLogicalVelocityY = velocityY;
    }

    /**
     * Adds speed along the current direction of travel; a negative value slows down and, if larger
     * than the current speed, reverses the motion.
     */
    public final void increaseSpeed(final int speed) {
        if (myCurrentPath != null) {
            // On a path the extra speed goes into the path speed; the per-axis values are then
            // recomputed for the current target and saved as the new segment start values.
            myVelocityInPath = myVelocityInPath + speed;
            updatePathVelocityAndAcceleration(myCurrentPathIndex);
            myVelocityXInPath = getVelocityX();
            myVelocityYInPath = getVelocityY();
            myAccelerationXInPath = myAccelerationX;
            myAccelerationYInPath = myAccelerationY;
        } else {
            // With both components zero there is no direction, so the call has no effect.
            if (getVelocityX() == 0) {
                if (getVelocityY() == 0) {
                    // no change
                } else {
                    final long deltaY = (getVelocityY() > 0 ? speed : -speed);
                    myLogicalVelocityY = (int)(getVelocityY() + deltaY); 
                }
            } else {
                if (getVelocityY() == 0) {
                    final long deltaX = (getVelocityX() > 0 ? speed : -speed);
                    myLogicalVelocityX = (int)(getVelocityX() + deltaX);
                } else {
                    // Scales both components by (old+speed)/old to keep the direction: vx=30 and
                    // vy=40 give old 50; speed 10 makes 60, so vx becomes 36 and vy becomes 48.
                    final long oldSpeed = SuperMath.lsqrt(getVelocityX() * (long)getVelocityX() + getVelocityY() * (long)getVelocityY());
                    final long newSpeed = (oldSpeed + speed);
                    myLogicalVelocityX = (int)((long)myLogicalVelocityX * newSpeed / oldSpeed);
                    myLogicalVelocityY = (int)((long)myLogicalVelocityY * newSpeed / oldSpeed);
                }
            }
        }
    }

    /**
     * Order matters: position through path handling first, then rotation, then scale, each with
     * the same elapsed milliseconds.
     */
    public final void update(long timeElapsed) {
        if(myIsFrozen == false){
            handlePathUpdate(timeElapsed);
            updateRotation(timeElapsed);
            updateScale(timeElapsed);
        }
    }

    public boolean isFrozen() {
        return myIsFrozen;
    }

    public void setFrozen(boolean frozen) {
        myIsFrozen = frozen;
    }

    //calculate the time required by an object to cover "offset" having
    //velocity "velocity" and acceleration "acceleration"
    //returns the time in milliseconds multiplied by 2880; -1 represents a position never attained (no
    //solution for the second degree equation)
    private static final long timeToGetToPosition(long offset, long velocity, long acceleration) {
        // Solves offset = v*t + a*t²/2 with v in units per second and a per second squared; the
        // 2880*1000 factor turns seconds into milliseconds times 2880. For example, offset 100 at
        // velocity 50 with no acceleration gives 5760000, which is 2000 ms.
        long value1;
        if (offset == 0) {
            value1 = 0; 
        } else if (acceleration == 0) {
            if (velocity == 0) {
                value1 = -1;
            } else {
                // Constant speed: t = offset/velocity, which is negative when the velocity points
                // away from the offset.
                value1 = offset * 2880L * 1000 / velocity;
            }
        } else {
            // Discriminant of a/2*t² + v*t - offset = 0; a negative value means the position is
            // never reached.
            final long tempCalc = velocity * velocity + 2L * acceleration * offset;
            
            if (tempCalc <= 0) {
                if (tempCalc == 0) {
                    // Single root t = -v/a; only a non-negative time is kept.
                    value1 = -velocity * 2880L * 1000 / acceleration;
                    if (value1 < 0)
                    {
                        value1 = -1;
                    }
                } else {
                    value1 = -1;
                }
            }
            else{
                final long sqrtcalc = SuperMath.lsqrt(tempCalc);
                // Both roots of the quadratic, in milliseconds times 2880.
                value1 = (-velocity + sqrtcalc) * 2880L * 1000 / acceleration;
                final long value2 = (-velocity - sqrtcalc) * 2880L * 1000 / acceleration;
                
                // take the smallest positive solution
                if ((value2 < value1 && value2 > 0) || value1 < 0)
                {
                    value1 = value2;
                }
                
                if (value1 < 0)
                {
                    value1 = -1;
                }
            }
        }
        return value1;
    }
    
    /**
     * Advances each axis independently by the given milliseconds. Accelerated axes use v*t +
     * a*t²/2 and update the velocity; the others move at constant velocity and carry leftover
     * time.
     */
    private final void internalUpdatePosition(final long timeElapsed) {
        long advancementX = 0; //in pixels            
        long advancementY = 0; //in pixels     
        long preCalc;
        
        // Example: from rest with acceleration 100, a 100 ms tick gives velocity 10 and 500000
        // millionths, which stays as the fraction. A second 100 ms tick adds 1500000, giving one
        // unit plus 500000, and the fraction, now 1000000, rounds into a second unit.
        if (getAccelerationY() != 0) {
            myLastAccelerationUpdatedTimeY += timeElapsed;
            preCalc = myLastAccelerationUpdatedTimeY * (long)myAccelerationY;
            // The new velocity v + a*t/1000 is computed now but stored only after the distance,
            // because the distance must use the velocity from the start of the tick.
            int tempVelocity = (int)(getVelocityY() + preCalc / myMilliSecondsForLogicalAcceleration);
            preCalc = getVelocityY() * myLastAccelerationUpdatedTimeY * 1000L + getAccelerationY() * myLastAccelerationUpdatedTimeY * myLastAccelerationUpdatedTimeY / 2;
            // preCalc now contains the distance produced by the current velocity and the acceleration during this tick, in millionths of a pixel
            // line below sums the existing fraction to the new one, part of which may be integer and will be used below
            myAdvancementYFraction += (int)(preCalc % 1000000L); // sum of the fractions
            advancementY = preCalc / 1000000L;
            if (SuperMath.abs(myAdvancementYFraction) > 500000) {
                final int i = (myAdvancementYFraction > 0 ? 1 : -1);  
                advancementY += i;
                myAdvancementYFraction -= 1000000 * i;
            }
            
            myLogicalVelocityY = tempVelocity;
            myLastAccelerationUpdatedTimeY = 0;
        } else if (getVelocityY() != 0) {
            // Example: velocity 3 over 500 ms gives 1500, so one unit is moved and 500/3 = 166 ms
            // is carried; the next 500 ms tick makes 666 ms, moving 1998/1000 = 1 unit and
            // carrying 332.
            myLastMovedTimeY += timeElapsed;
            preCalc = myLastMovedTimeY * getVelocityY();
            advancementY = preCalc / 1000L;
            myLastMovedTimeY = ((preCalc%1000L) / getVelocityY());
        }
        else{
            // No motion on this axis, so no leftover time is kept.
            myLastMovedTimeY = 0;
        }
        if (getAccelerationX() != 0) {
            myLastAccelerationUpdatedTimeX += timeElapsed;
            preCalc = myLastAccelerationUpdatedTimeX * (long)myAccelerationX;
            final int tempVelocity = (int)(getVelocityX() + preCalc / myMilliSecondsForLogicalAcceleration);
            preCalc = getVelocityX() * myLastAccelerationUpdatedTimeX * 1000L + getAccelerationX() * myLastAccelerationUpdatedTimeX * myLastAccelerationUpdatedTimeX / 2;
            // preCalc now contains the distance produced by the current velocity and the acceleration during this tick, in millionths of a pixel
            // line below sums the existing fraction to the new one, part of which may be integer and will be used below
            myAdvancementXFraction += (int)(preCalc % 1000000L); // sum of the fractions
            advancementX = preCalc / 1000000L;
            if (SuperMath.abs(myAdvancementXFraction) > 500000) {
                final int i = (myAdvancementXFraction > 0 ? 1 : -1);  
                advancementX += i;
                myAdvancementXFraction -= 1000000 * i;
            }
            
            myLogicalVelocityX = tempVelocity;
            myLastAccelerationUpdatedTimeX = 0;
        } else if (getVelocityX() != 0) {
            myLastMovedTimeX  += timeElapsed;
            preCalc = myLastMovedTimeX * getVelocityX();
            advancementX = (preCalc / 1000L);
            myLastMovedTimeX  = (preCalc % 1000L) / getVelocityX();
        }
        else{
            myLastMovedTimeX  = 0;
        }
        
        // The subclass is called only when at least one axis advanced by a whole unit.
        if (advancementX != 0 || advancementY != 0){
            movePrecise((int)advancementX, (int)advancementY);
        }
    }
    
    public final void startMovingInPath(final int[] path, final int velocity, final int acceleration, final int movementMode, final boolean relative) {
        MemorySupport.release(myCurrentPath);
        // The path is copied, so later changes to the caller's array do not affect the motion;
        // indexing assumes whole groups of five values.
        myCurrentPath = new int[path.length];
        for (int i = 0; i < path.length; i++) {
            myCurrentPath[i] = path[i];
        }
        // The first target is the second point, and the reported position id starts at 0.
        myCurrentPathIndex = 5;
        myPositionInPath = 0;
        myVelocityInPath = velocity;
        myAccelerationInPath = acceleration;
        myPathMovementMode = movementMode;
        myTimeElapsedMovingToPositionInPath = 0;
        myOverallTimeToNextPositionInPathFraction = 0;
        
        if (myCurrentPath.length > 5) {
            if (relative) {
                // shift the whole path so that it starts at the current position
                final int deltaX = getLogicalX() - myCurrentPath[0];
                final int deltaY = getLogicalY() - myCurrentPath[1];
                for (int i = 0; i < myCurrentPath.length; i += 5) {
                    myCurrentPath[i] += deltaX;
                    myCurrentPath[i+1] += deltaY;
                }
            }
            initMovingInPathToPosition(myCurrentPathIndex);
        } else {
            // Five values or fewer hold no segment; stopping here also zeroes velocity and
            // acceleration, because the new array is already set.
            stopMovingInPath();
        }
    }
    
    /**
     * Only acts while a path is set: it halts all motion and clears the path state, so free
     * movement afterwards starts from rest.
     */
    public final void stopMovingInPath() {
        if (myCurrentPath != null) {
            myLogicalVelocityX = 0;
            myLogicalVelocityY = 0;
            myAccelerationX = 0;
            myAccelerationY = 0;
            MemorySupport.release(myCurrentPath);
            myCurrentPath = null;
            myCurrentPathIndex = -1;
            myPositionInPath = -1;
            myOverallTimeToNextPositionInPathFraction = 0;
        }
    }

    /**
     * Sets up the segment whose target point starts at index positionInPath. The object is placed
     * on the segment's start point, end-of-path handling for the mode picks the real target, and
     * then velocity, acceleration and segment time are computed and saved as the segment start
     * values.
     */
    private final void initMovingInPathToPosition(int positionInPath) {
        // mode 4 walks the path backwards
        if (myPathMovementMode == 4) {
            setPositionPrecise(myCurrentPath[positionInPath + 5],
                    myCurrentPath[positionInPath + 6]);
        } else {
            setPositionPrecise(myCurrentPath[positionInPath - 5],
                    myCurrentPath[positionInPath - 4]);
        }

        // Moving forward past the last point, with the index equal to the array length.
        if (positionInPath >= myCurrentPath.length) {
            if (myPathMovementMode == 1) {
                // continue from the last point back to the first one
                positionInPath = 0;
                // The segment runs from the last point to the first and is reported under the last
                // point's id; while the index is 0, handlePathUpdate places the object on the last
                // point.
                myPositionInPath = myCurrentPath[myCurrentPath.length - 5 + 4];
                myCurrentPathIndex = positionInPath;
            } else if (myPathMovementMode == 2) {
                // jump back to the start
                positionInPath = 5;
                myCurrentPathIndex = positionInPath;
                myPositionInPath = 0;
                
                // Mode 2 places the object on the first point and takes the second point as the
                // target.
                setPositionPrecise(myCurrentPath[0], myCurrentPath[1]);
            } else if (myPathMovementMode == 3) {
                // turn around and walk the path backwards
                myPathMovementMode = 4;
                // The target becomes the second-to-last point, moving backwards from the last one.
                positionInPath = myCurrentPath.length - 2 * 5;
                myCurrentPathIndex = positionInPath;
                myPositionInPath = myCurrentPath[myCurrentPath.length - 5 + 4];
            } else {
                // Other modes end at the last point; the return skips the velocity update, which
                // would index the now-null path.
                stopMovingInPath();
                return;
            }
        } else if (positionInPath == -5 && myPathMovementMode == 4) {
            // back at the start: walk the path forwards again
            myPathMovementMode = 3;
            positionInPath = 5;
            myCurrentPathIndex = positionInPath;
            myPositionInPath = 0;
        }

        updatePathVelocityAndAcceleration(positionInPath);
        myVelocityXInPath = getVelocityX();
        myVelocityYInPath = getVelocityY();
        myAccelerationXInPath = myAccelerationX;
        myAccelerationYInPath = myAccelerationY;
    }
    
    /**
     * Per-axis velocity and acceleration are the path values times the direction values divided by
     * 1000000: direction 600000 with path speed 50 gives 30. Walking backwards uses the negated
     * direction stored with the following point.
     */
    private final void updatePathVelocityAndAcceleration(final int positionInPath) {
        if (myPathMovementMode == 4) {
            // backwards: use the negated direction of the following point
            myLogicalVelocityX = (int)((long)myCurrentPath[positionInPath + 7] 
                * myVelocityInPath / 1000000L) * -1;
            myLogicalVelocityY = (int)((long)myCurrentPath[positionInPath + 8] 
                * myVelocityInPath / 1000000L) * -1;
            
            myAccelerationX = (int)((long)myCurrentPath[positionInPath + 7] 
                * myAccelerationInPath / 1000000L * -1);
            myAccelerationY = (int)((long)myCurrentPath[positionInPath + 8] 
                * myAccelerationInPath / 1000000L * -1);
        } else {
            myLogicalVelocityX = (int)((long)myCurrentPath[positionInPath + 2] 
                * myVelocityInPath / 1000000L);
            myLogicalVelocityY = (int)((long)myCurrentPath[positionInPath + 3] 
                * myVelocityInPath / 1000000L);
            
            myAccelerationX = (int)((long)myCurrentPath[positionInPath + 2] 
                * myAccelerationInPath / 1000000L);
            myAccelerationY = (int)((long)myCurrentPath[positionInPath + 3] 
                * myAccelerationInPath / 1000000L);
        }

        final long timeToNextPositionInPathOnX = timeToGetToPosition(myCurrentPath[positionInPath] 
                - LogicalBox.LocationX,
                getVelocityX(), getAccelerationX());
        final long timeToNextPositionInPathOnY = timeToGetToPosition(myCurrentPath[positionInPath + 1] 
                - LogicalBox.LocationY,
                getVelocityY(), getAccelerationY());
        // The slower axis decides when the point counts as reached; an axis with zero offset
        // contributes 0. Offsets are measured from the current box location.
        final long timeToNextPositionInPath = Math.max(timeToNextPositionInPathOnX, timeToNextPositionInPathOnY);

        // The carried 1/2880 ms fraction rounds the whole-millisecond time: once it is above 1440,
        // half a millisecond, one ms is added and 2880 is taken off the carry.
        myOverallTimeToNextPositionInPathFraction += (int)Defines.preciseFraction(timeToNextPositionInPath);
        myTimeToNextPositionInPath = (int)(timeToNextPositionInPath / 2880L);
        if (myOverallTimeToNextPositionInPathFraction > 1440){
            myOverallTimeToNextPositionInPathFraction -= 2880;
            myTimeToNextPositionInPath++;
        }
        
        // A negative time means the target cannot be reached with this velocity, so the path ends.
        if (timeToNextPositionInPath < 0){
            stopMovingInPath();
        }
    }

    /**
     * Each tick replays the current segment from its start point, using the saved start
     * velocities, for all the time spent on it, so positions come from the segment start rather
     * than building up tick by tick.
     */
    private final void handlePathUpdate(final long timeElapsed) {
        if (myCurrentPath != null) {
            myTimeElapsedMovingToPositionInPath += (int)timeElapsed;
            // restart from the previous point and move for the whole time elapsed on this segment
            if (myPathMovementMode == 4) {
                // The segment start is the following point when walking backwards, the last point
                // when looping back to index 0, and otherwise the preceding point.
                LogicalBox.setLocation(myCurrentPath[myCurrentPathIndex + 5], myCurrentPath[myCurrentPathIndex + 6]);
            } else if (myCurrentPathIndex == 0) {
                LogicalBox.setLocation(myCurrentPath[myCurrentPath.length - 5], myCurrentPath[myCurrentPath.length - 4]);
            } else {
                LogicalBox.setLocation(myCurrentPath[myCurrentPathIndex - 5], myCurrentPath[myCurrentPathIndex - 4]);
            }
            myLogicalVelocityX = myVelocityXInPath;
            myLogicalVelocityY = myVelocityYInPath;
            myAccelerationX = myAccelerationXInPath;
            myAccelerationY = myAccelerationYInPath;  

            // Segment not finished: place the object partway along it.
            if (myTimeElapsedMovingToPositionInPath < myTimeToNextPositionInPath) {
                internalUpdatePosition(myTimeElapsedMovingToPositionInPath);
            } else if (myTimeElapsedMovingToPositionInPath >= myTimeToNextPositionInPath) {
                // Segment finished: the path speed gains acceleration times segment milliseconds /
                // 1000, and the remaining time carries into the next segment.
                myVelocityInPath += (myTimeToNextPositionInPath * myAccelerationInPath / 1000);
                myTimeElapsedMovingToPositionInPath -= myTimeToNextPositionInPath;
                final int currentPathPosition = myCurrentPath[myCurrentPathIndex + 4];
                // A position id of -1 leaves the last reported id unchanged.
                if  (currentPathPosition != -1) {
                    myPositionInPath = currentPathPosition;
                }
                if (myPathMovementMode == 4) {
                    myCurrentPathIndex -= 5;
                } else {
                    myCurrentPathIndex += 5;
                }
                initMovingInPathToPosition(myCurrentPathIndex);
                // Recursing with zero replays the leftover time on the new segment and can pass
                // several points in one tick; if the path ended, the call falls through to free
                // movement with no time.
                handlePathUpdate(0);
            }
        } else {
            // Without a path, the elapsed time is integrated directly.
            internalUpdatePosition(timeElapsed);
        }
    }
    
    /**
     * Subclasses move by whole logical units and place the object at an absolute position; toNew
     * and the segment start placement in handlePathUpdate set the box directly instead.
     */
    public abstract void movePrecise(final int deltaX, final int deltaY);
    public abstract void setPositionPrecise(final int x, final int y);
   
    /**
     * Replaces the correction that snapToPhysicalGrid would compute.
     */
    protected final void setGlitchCorrection(final int glitchCorrectionX, final int glitchCorrectionY) {
        myGlitchCorrectionX = glitchCorrectionX;
        myGlitchCorrectionY = glitchCorrectionY;
    }
    
    // computes the correction that moves the object onto the nearest physical pixel
    public void snapToPhysicalGrid() { 
        // A logical span of 2304000 maps onto InternalWidth pixels, and this step gives the
        // sub-pixel part of the position in 1/2880 of a pixel. Above half a pixel the correction
        // moves forward to the next pixel, otherwise back, and it is then converted to logical
        // units. With InternalWidth 800, x=4000 gives 1120, so the correction is -1120 and x lands
        // on 2880.
        myGlitchCorrectionX = getLogicalX();
        myGlitchCorrectionX = (int)((myGlitchCorrectionX * (long)AbstractCanvas.InternalWidth * 2880L) / 2304000 % 2880L);
        if (myGlitchCorrectionX > 1440) {
            myGlitchCorrectionX = 2880 - myGlitchCorrectionX;
        } else {
            myGlitchCorrectionX = - myGlitchCorrectionX;
        }
        myGlitchCorrectionX = (int)(myGlitchCorrectionX * 2304000L / AbstractCanvas.InternalWidth / 2880);
        
        // Same as for X, with a logical span of 1382400 mapped onto InternalHeight pixels.
        myGlitchCorrectionY = getLogicalY();
        myGlitchCorrectionY = (int)((myGlitchCorrectionY * (long)AbstractCanvas.InternalHeight * 2880L) / 1382400 % 2880L);
        if (myGlitchCorrectionY > 1440) {
            myGlitchCorrectionY = 2880 - myGlitchCorrectionY;
        } else {
            myGlitchCorrectionY = - myGlitchCorrectionY;
        }
        myGlitchCorrectionY = (int)(myGlitchCorrectionY * 1382400L / AbstractCanvas.InternalHeight / 2880);
    }

    public final void updateRotation(final long timeElapsed){
        // The velocity is updated before the angle, so this tick already uses it; both steps
        // divide by 1000 with integer truncation, and the angle is wrapped through
        // SuperMath.moduluAngle.
        AngularVelocity += AngularAcceleration*timeElapsed/1000;
        LogicalBox.setAngle(SuperMath.moduluAngle((int)(LogicalBox.Angle + AngularVelocity*timeElapsed/1000)));
    }
    
    public final void updateScale(final long timeElapsed){
        // Scale speeds are updated first and then applied divided by 1000 ms and by a further 100;
        // for example, XScaleSpeed 2880 over 1000 ms adds 28 to ScaleX.
        XScaleSpeed += XScaleAcceleration*timeElapsed/1000;
        YScaleSpeed += YScaleAcceleration*timeElapsed/1000;
        LogicalBox.setScale((int)(LogicalBox.ScaleX+XScaleSpeed*timeElapsed/1000/100),
                (int)(LogicalBox.ScaleY+YScaleSpeed*timeElapsed/1000/100));
    }

    /** will only give back X coordinate in World Space (added screen scrolling to relative coords if static) */
    public final int getLogicalX() {
        // Static objects store screen-relative coordinates, so the current scroll is added.
        return (!IsStatic ? LogicalBox.LocationX : LogicalBox.LocationX + GameManager.getUpdatedScreenPositionX());
    }

    /** will only give back Y coordinate in World Space (added screen scrolling to relative coords if static) */
    public final int getLogicalY() {
        return (!IsStatic ? LogicalBox.LocationY : LogicalBox.LocationY + GameManager.getUpdatedScreenPositionY());
    }
    
    /** will only give back Z coordinate in World Space  - no screen scrolling */
    public final int getLogicalZ() {
        return myLogicalPositionZ;
    }
    
    
    /** will set only X coordinate added in World Space (computed scroll if Object is static) */
    protected final void setLogicalX(final int logicalX) {
        // Inverse of getLogicalX: static objects store the world position minus the scroll.
        if (!IsStatic) {
            LogicalBox.setLocationX(logicalX);
        } else {
            LogicalBox.setLocationX(logicalX - GameManager.getUpdatedScreenPositionX());
        }
    }

    /** will set only Y coordinate added in World Space (computed scroll if Object is static) */
    protected final void setLogicalY(final int logicalY) {
        if (!IsStatic) {
            LogicalBox.setLocationY(logicalY);
        } else {
            LogicalBox.setLocationY(logicalY - GameManager.getUpdatedScreenPositionY());
        }
    }
    
    /** will set only Z coordinate in World Space  - no screen scrolling */
    protected void setLogicalZ(int logicalZ) {
        myLogicalPositionZ = logicalZ;
    }
    
    
    /** X coordinate in Screen Space (computed scroll if NOT static) */
    public final int getLogicalXOnScreen() {
        // Non-static objects subtract the viewport location; static ones are already
        // screen-relative.
        return (!IsStatic ? LogicalBox.LocationX - AbstractCanvas.WorldspaceViewport.Location.X : LogicalBox.LocationX);
    }

    /** Y coordinate in Screen Space (computed scroll if NOT static) */
    public final int getLogicalYOnScreen() {
        return (!IsStatic ? LogicalBox.LocationY - AbstractCanvas.WorldspaceViewport.Location.Y : LogicalBox.LocationY);
    }
    
    public final int getLogicalWidth() {
        return LogicalBox.Width;
    }

    public final int getLogicalHeight() {
        return LogicalBox.Height;
    }

    
    //acceleration routines
    public final void setAccelerationX(final int accelleration) {
        // On a path, handlePathUpdate overwrites this each tick with the segment's saved
        // acceleration.
        myAccelerationX = accelleration;
    }
    public final void setAccelerationY(final int accelleration) {
        myAccelerationY = accelleration;
    }
    public final void setAcceleration(final int accellerationX, final int accellerationY) {
        myAccelerationX = accellerationX;
        myAccelerationY = accellerationY;
    }
    public final int getAccelerationX() {
        return myAccelerationX;
    }
    public final int getAccelerationY() {
        return myAccelerationY;
    }
    
    //path related  routines
    public final int getPositionInPath() {
        // Id of the last path point passed, or -1 without a path.
        return myPositionInPath;
    }    
}
