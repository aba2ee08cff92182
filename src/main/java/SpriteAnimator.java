/*
 * Draws the batsman sprite each canvas frame: an idle loop rocking through three poses, or one of
 * ten shot animations chosen by a shot flag together with the canvas's pendingLeft or pendingRight
 * flag. Each shot method draws a shadow and a pose picked from the shared stage counter, then
 * calls advanceStage, which raises stage at a pace set by the menu's gameMode and levelOvers and
 * the canvas's overs and frameCount. Starting a shot hides the idle pose, and only reset() shows
 * it again, zeroes stage and clears every shot flag.
 */
import javax.microedition.lcdui.Graphics;

public final class SpriteAnimator
{
	/**
	 * Idle pose index into GameImages.initImages; animateIdle keeps it between 0 and 2, so that
	 * array needs at least three images.
	 */
	private int frameIndex;

	/**
	 * Shared step counter for whichever shot is playing; each pose is held for two stage values,
	 * and advanceStage is its only incrementer besides reset().
	 */
	public int stage;

	/**
	 * Direction of the idle rock: false while frameIndex climbs towards 2, true while it falls
	 * back to 0.
	 */
	private boolean atPeak;

	/**
	 * Gates animateIdle; every shot method clears it on its first drawn frame, so the idle pose
	 * and a shot pose are not both drawn afterwards.
	 */
	private boolean visible;
	/**
	 * Each ...Shot flag selects a shot animation; left-side shots also need pendingLeft,
	 * right-side ones pendingRight. The ...Done flags are only cleared here, in reset().
	 */
	public boolean hookShot;
	public boolean hookDone;
	public boolean squarePullShot;
	public boolean squarePullDone;
	public boolean midwicketShot;
	public boolean midwicketDone;
	public boolean midwicketPullShot;
	public boolean midwicketPullDone;
	public boolean midwicketSixShot;
	public boolean midwicketSixDone;
	public boolean sweepShot;
	public boolean sweepDone;
	public boolean coverDriveShot;
	public boolean coverDriveDone;
	public boolean coverDrive2Shot;
	public boolean coverDrive2Done;
	public boolean squareCutShot;
	public boolean squareCutDone;
	public boolean squareDriveShot;
	public boolean squareDriveDone;

	/**
	 * 20 is Graphics.TOP | Graphics.LEFT, so every x,y below is an image's top-left corner.
	 */
	private int anchor = 20;

	public SpriteAnimator()
	{
		visible = true;
	}

	/**
	 * Draws the current idle pose, then updates frameIndex for the next call, so a change shows
	 * one call later.
	 */
	public final void animateIdle(Graphics g)
	{
		if (!visible) return;

		g.drawImage(GameImages.shadow, 144, 306, anchor);
		g.drawImage(GameImages.initImages[frameIndex], 143, 180, anchor);

		// Ping-pong trace: from 0 with atPeak false, frameIndex rises by one on each call where
		// frameCount is a multiple of 8; at 2 the else sets atPeak, and the second block then
		// lowers it on multiples of 8. At 0 the first block sets atPeak true but the second
		// block's else clears it again in the same call, so it climbs once more, giving poses
		// 0,1,2,1,0,1,2.
		if ((frameIndex < 2) && (!atPeak)) {
			if (GMIDlet.gameCanvas.frameCount % 8 == 0) {
				frameIndex++;
			}
		} else {
			atPeak = true;
		}
		if ((frameIndex > 0) && (atPeak)) {
			if (GMIDlet.gameCanvas.frameCount % 8 == 0) {
				frameIndex--;
			}
		} else {
			atPeak = false;
		}
	}

	/**
	 * Shot pattern shared by all ten shot methods: stage 0-1 shows pose 0 (and may play the hit
	 * sound), 2-3 pose 1, 4-5 pose 2, 6-7 pose 3. stage stops advancing at 7, so the last pose
	 * stays on screen until reset().
	 */
	public final void drawCoverDrive(Graphics g)
	{
		// Returns without drawing unless a right-side move is pending and this shot is the one
		// selected.
		if ((!GMIDlet.gameCanvas.pendingRight) || (!coverDriveShot))
			return;
		// Hides the idle pose from the next animateIdle call on.
		visible = false;
		if (stage < 2)
		{
			// Checked on every call while stage is 0 or 1, so playHitSound may run more than once;
			// it needs shotPlayed and ballRuns above 0 or exactly -8.
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 146, 306, anchor);
			g.drawImage(GameImages.coverDriveImages[0], 150, 180, anchor);
		}
		else if (stage < 4) {
			g.drawImage(GameImages.shadow, 150, 306, anchor);
			g.drawImage(GameImages.coverDriveImages[1], 153, 173, anchor);
		} else if (stage < 6) {
			// Raised while pose 2 is shown (stage 4-5) and left set; nothing here clears it.
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 149, 306, anchor);
			g.drawImage(GameImages.coverDriveImages[2], 154, 181, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 149, 305, anchor);
			g.drawImage(GameImages.coverDriveImages[3], 151, 156, anchor);
		}

		// Advancing only below 7 caps stage at 7, which still falls in the last pose's range;
		// raising the limit would push stage past every branch and draw no batsman at all.
		if (stage < 7) {
			advanceStage();
		}
	}

	/**
	 * Five-pose right-side shot: pose 4 covers stage 8-9, so stage is capped at 9 instead of 7.
	 */
	public final void drawCoverDrive2(Graphics g)
	{
		if ((!GMIDlet.gameCanvas.pendingRight) || (!coverDrive2Shot))
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 148, 306, anchor);
			g.drawImage(GameImages.coverDrive2Images[0], 152, 177, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 162, 295, anchor);
			g.drawImage(GameImages.coverDrive2Images[1], 145, 175, anchor);
		} else if (stage < 6) {
			g.drawImage(GameImages.shadow, 163, 292, anchor);
			g.drawImage(GameImages.coverDrive2Images[2], 151, 178, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 164, 293, anchor);
			g.drawImage(GameImages.coverDrive2Images[3], 154, 154, anchor);
			// Unlike the four-pose shots, contact is raised on pose 3 (stage 6-7), one pose later.
			GMIDlet.gameCanvas.swingContact = true;
		} else if (stage < 10) {
			g.drawImage(GameImages.shadow, 166, 294, anchor);
			g.drawImage(GameImages.coverDrive2Images[4], 153, 176, anchor);
		}

		// Cap of 9 keeps stage inside the last branch, stage < 10.
		if (stage < 9) {
			advanceStage();
		}
	}

	/**
	 * Left-side shot, gated on pendingLeft; contact is raised on pose 2 as in drawCoverDrive.
	 */
	public final void drawHook(Graphics g) {
		if (!GMIDlet.gameCanvas.pendingLeft || !hookShot)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 148, 306, anchor);
			g.drawImage(GameImages.hookImages[0], 152, 178, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 147, 306, anchor);
			g.drawImage(GameImages.hookImages[1], 155, 172, anchor);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 150, 306, anchor);
			g.drawImage(GameImages.hookImages[2], 156, 172, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 148, 306, anchor);
			g.drawImage(GameImages.hookImages[3], 154, 175, anchor);
		}

		if (stage < 7) {
			advanceStage();
		}
	}

	/**
	 * Four-pose left-side shot with the same stage ranges and cap of 7 as drawHook; only image
	 * offsets differ.
	 */
	public final void drawMidwicket(Graphics g) {
		if (!GMIDlet.gameCanvas.pendingLeft || !midwicketShot)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 145, 306, anchor);
			g.drawImage(GameImages.midwicketImages[0], 150, 180, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 147, 303, anchor);
			g.drawImage(GameImages.midwicketImages[1], 157, 173, anchor);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 148, 304, anchor);
			g.drawImage(GameImages.midwicketImages[2], 159, 178, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 147, 305, anchor);
			g.drawImage(GameImages.midwicketImages[3], 153, 161, anchor);
		}

		if (stage < 7) {
			advanceStage();
		}
	}

	/**
	 * Four-pose left-side shot; contact on pose 2, stage capped at 7.
	 */
	public final void drawMidwicketPull(Graphics g) {
		if (!GMIDlet.gameCanvas.pendingLeft || !midwicketPullShot)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 145, 306, anchor);
			g.drawImage(GameImages.midwicketPullImages[0], 150, 177, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 144, 298, anchor);
			g.drawImage(GameImages.midwicketPullImages[1], 142, 173, anchor);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 144, 298, anchor);
			g.drawImage(GameImages.midwicketPullImages[2], 140, 173, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 143, 305, anchor);
			g.drawImage(GameImages.midwicketPullImages[3], 141, 172, anchor);
		}

		if (stage < 7) {
			advanceStage();
		}
	}

	/**
	 * Four-pose left-side shot whose later poses are drawn left of the idle position.
	 */
	public final void drawMidwicketSix(Graphics g) {
		if (!GMIDlet.gameCanvas.pendingLeft || !midwicketSixShot)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 146, 305, anchor);
			g.drawImage(GameImages.midwicketSixImages[0], 151, 187, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 139, 297, anchor);
			g.drawImage(GameImages.midwicketSixImages[1], 139, 174, anchor);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 139, 297, anchor);
			g.drawImage(GameImages.midwicketSixImages[2], 137, 172, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 134, 297, anchor);
			g.drawImage(GameImages.midwicketSixImages[3], 125, 157, anchor);
		}

		if (stage < 7) {
			advanceStage();
		}
	}

	/**
	 * Four-pose right-side shot; pose 1 is drawn at x 91, far left of the other poses.
	 */
	public final void drawSquareCut(Graphics g) {
		if ((!GMIDlet.gameCanvas.pendingRight) || (!squareCutShot))
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 145, 306, anchor);
			g.drawImage(GameImages.squareCutImages[0], 148, 180, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 130, 297, anchor);
			g.drawImage(GameImages.squareCutImages[1], 91, 172, anchor);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 131, 299, anchor);
			g.drawImage(GameImages.squareCutImages[2], 125, 174, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 131, 300, anchor);
			g.drawImage(GameImages.squareCutImages[3], 128, 148, anchor);
		}

		if (stage < 7) {
			advanceStage();
		}
	}

	/**
	 * Five-pose right-side shot like drawCoverDrive2, but contact is raised on pose 2 (stage 4-5);
	 * stage capped at 9.
	 */
	public final void drawSquareDrive(Graphics g) {
		if ((!GMIDlet.gameCanvas.pendingRight) || (!squareDriveShot))
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 145, 306, anchor);
			g.drawImage(GameImages.squareDriveImages[0], 143, 180, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 161, 294, anchor);
			g.drawImage(GameImages.squareDriveImages[1], 157, 188, anchor);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 161, 293, anchor);
			g.drawImage(GameImages.squareDriveImages[2], 157, 187, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 167, 296, anchor);
			g.drawImage(GameImages.squareDriveImages[3], 157, 209, anchor);
		} else if (stage < 10) {
			g.drawImage(GameImages.shadow, 165, 296, anchor);
			g.drawImage(GameImages.squareDriveImages[4], 156, 207, anchor);
		}

		if (stage < 9) {
			advanceStage();
		}
	}

	/**
	 * Four-pose left-side shot; contact on pose 2, stage capped at 7.
	 */
	public final void drawSquarePull(Graphics g) {
		if (!GMIDlet.gameCanvas.pendingLeft || !squarePullShot)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 145, 306, anchor);
			g.drawImage(GameImages.squarePullImages[0], 148, 180, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 143, 297, anchor);
			g.drawImage(GameImages.squarePullImages[1], 144, 171, anchor);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 143, 297, anchor);
			g.drawImage(GameImages.squarePullImages[2], 140, 173, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 144, 298, anchor);
			g.drawImage(GameImages.squarePullImages[3], 135, 162, anchor);
		}

		if (stage < 7) {
			advanceStage();
		}
	}

	/**
	 * Four-pose left-side shot; contact on pose 2, stage capped at 7.
	 */
	public final void drawSweep(Graphics g) {
		if (!GMIDlet.gameCanvas.pendingLeft || !sweepShot)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.shotPlayed)
				if ((GMIDlet.gameCanvas.ballRuns > 0) || (GMIDlet.gameCanvas.ballRuns == -8))
					GMIDlet.gameCanvas.playHitSound();

			g.drawImage(GameImages.shadow, 144, 305, anchor);
			g.drawImage(GameImages.sweepImages[0], 148, 180, anchor);
		} else if (stage < 4) {
			g.drawImage(GameImages.shadow, 146, 306, anchor);
			g.drawImage(GameImages.sweepImages[1], 161, 200, anchor);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.swingContact = true;
			g.drawImage(GameImages.shadow, 146, 306, anchor);
			g.drawImage(GameImages.sweepImages[2], 101, 194, anchor);
		} else if (stage < 8) {
			g.drawImage(GameImages.shadow, 147, 306, anchor);
			g.drawImage(GameImages.sweepImages[3], 145, 195, anchor);
		}

		if (stage < 7) {
			advanceStage();
		}
	}

	/**
	 * Adds at most one to stage per call. In the fast case it adds one on every call, so each
	 * two-stage pose lasts two calls; otherwise it adds only when frameCount is even, stretching a
	 * pose over roughly four frames. gameMode or levelOvers values without a case leave stage
	 * unchanged.
	 */
	private void advanceStage() {
		switch (GMIDlet.menuCanvas.gameMode)
		{
		// Mode 0 always uses the even-frame pace for levelOvers 2 to 5.
		case 0:
			switch (GMIDlet.menuCanvas.levelOvers)
			{
			case 2:
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) stage += 1;
				break;
			case 3:
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) stage += 1;
				break;
			case 4:
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) stage += 1;
				break;
			case 5:
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			}
			break;
		// Mode 1: on the listed overs values stage rises on every call; on any other overs value
		// it falls back to the even-frame pace.
		case 1:
			switch (GMIDlet.menuCanvas.levelOvers)
			{
			case 2:
				if (GMIDlet.gameCanvas.overs == 0) {
					stage += 1; break;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) stage += 1;
				break;
			case 3:
				if (GMIDlet.gameCanvas.overs == 0) {
					stage += 1; break;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) stage += 1;
				break;
			case 4:
				if (GMIDlet.gameCanvas.overs == 0) {
					// return and break end the method alike here, since nothing follows the
					// switches.
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			case 5:
				if ((GMIDlet.gameCanvas.overs == 0) || 
					(GMIDlet.gameCanvas.overs == 4)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			// For levelOvers 10 the fast overs are 0, 4 and 8; for 20 they are 0, 4, 8, 12 and 16.
			case 10:
				if ((GMIDlet.gameCanvas.overs == 0) || 
					(GMIDlet.gameCanvas.overs == 4) || 
					(GMIDlet.gameCanvas.overs == 8)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			case 20:
				if ((GMIDlet.gameCanvas.overs == 0) || 
					(GMIDlet.gameCanvas.overs == 4) || 
					(GMIDlet.gameCanvas.overs == 8) || 
					(GMIDlet.gameCanvas.overs == 12) || 
					(GMIDlet.gameCanvas.overs == 16)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			}
			break;
		// Mode 2 repeats mode 1's per-levelOvers overs lists and paces.
		case 2:
			switch (GMIDlet.menuCanvas.levelOvers)
			{
			case 2:
				if (GMIDlet.gameCanvas.overs == 0) {
					stage += 1; break;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) stage += 1;
				break;
			case 3:
				if (GMIDlet.gameCanvas.overs == 0) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			case 4:
				if (GMIDlet.gameCanvas.overs == 0) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			case 5:
				if ((GMIDlet.gameCanvas.overs == 0) || 
					(GMIDlet.gameCanvas.overs == 4)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			case 10:
				if ((GMIDlet.gameCanvas.overs == 0) || 
					(GMIDlet.gameCanvas.overs == 4) || 
					(GMIDlet.gameCanvas.overs == 8)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) { stage += 1;
				} break;
			case 20:
				if ((GMIDlet.gameCanvas.overs == 0) || 
					(GMIDlet.gameCanvas.overs == 4) || 
					(GMIDlet.gameCanvas.overs == 8) || 
					(GMIDlet.gameCanvas.overs == 12) || 
					(GMIDlet.gameCanvas.overs == 16)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.frameCount % 2 == 0) stage += 1;
			}
		}
	}

	/**
	 * Returns to the idle state: shows the idle pose from frame 0 rising, restarts stage at 0 and
	 * clears all twenty shot and done flags, so no draw method passes its guard until a flag is
	 * set again.
	 */
	public final void reset()
	{
		visible = true;
		stage = 0;

		atPeak = false;
		frameIndex = 0;

		hookShot = false;
		hookDone = false;
		squarePullShot = false;
		squarePullDone = false;
		midwicketShot = false;
		midwicketDone = false;
		midwicketPullShot = false;
		midwicketPullDone = false;
		midwicketSixShot = false;
		midwicketSixDone = false;
		sweepShot = false;
		sweepDone = false;
		coverDriveShot = false;
		coverDriveDone = false;
		coverDrive2Shot = false;
		coverDrive2Done = false;
		squareCutShot = false;
		squareCutDone = false;
		squareDriveShot = false;
		squareDriveDone = false;
	}
}
