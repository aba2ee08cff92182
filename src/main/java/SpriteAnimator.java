import javax.microedition.lcdui.Graphics;

public final class SpriteAnimator
{
	private int frameIndex;

	public int stage;

	private boolean atPeak;

	private boolean visible;
	public boolean flagB;
	public boolean flagC;
	public boolean flagD;
	public boolean flagE;
	public boolean flagF;
	public boolean flagG;
	public boolean flagH;
	public boolean flagI;
	public boolean flagJ;
	public boolean flagK;
	public boolean flagL;
	public boolean flagM;
	public boolean flagN;
	public boolean flagO;
	public boolean flagP;
	public boolean flagQ;
	public boolean flagR;
	public boolean flagS;
	public boolean flagT;
	public boolean flagU;

	private int drawOffset = 20;

	public SpriteAnimator()
	{
		visible = true;
	}

	public final void animateIdle(Graphics g)
	{
		if (!visible) return;

		g.drawImage(GameImages.groundShadow, 144, 306, drawOffset);
		g.drawImage(GameImages.idleFrames[frameIndex], 143, 180, drawOffset);

		if ((frameIndex < 2) && (!atPeak)) {
			if (GMIDlet.gameCanvas.screenState % 8 == 0) {
				frameIndex++;
			}
		} else {
			atPeak = true;
		}
		if ((frameIndex > 0) && (atPeak)) {
			if (GMIDlet.gameCanvas.screenState % 8 == 0) {
				frameIndex--;
			}
		} else {
			atPeak = false;
		}
	}

	public final void drawPoseB(Graphics g)
	{
		if ((!GMIDlet.gameCanvas.inPlay) || (!flagN))
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 146, 306, drawOffset);
			g.drawImage(GameImages.poseCFrames[0], 150, 180, drawOffset);
		}
		else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 150, 306, drawOffset);
			g.drawImage(GameImages.poseCFrames[1], 153, 173, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 149, 306, drawOffset);
			g.drawImage(GameImages.poseCFrames[2], 154, 181, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 149, 305, drawOffset);
			g.drawImage(GameImages.poseCFrames[3], 151, 156, drawOffset);
		}

		if (stage < 7) {
			updateFrame();
		}
	}

	public final void drawPoseC(Graphics g)
	{
		if ((!GMIDlet.gameCanvas.inPlay) || (!flagP))
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 148, 306, drawOffset);
			g.drawImage(GameImages.poseDFrames[0], 152, 177, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 162, 295, drawOffset);
			g.drawImage(GameImages.poseDFrames[1], 145, 175, drawOffset);
		} else if (stage < 6) {
			g.drawImage(GameImages.groundShadow, 163, 292, drawOffset);
			g.drawImage(GameImages.poseDFrames[2], 151, 178, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 164, 293, drawOffset);
			g.drawImage(GameImages.poseDFrames[3], 154, 154, drawOffset);
			GMIDlet.gameCanvas.squadNames = true;
		} else if (stage < 10) {
			g.drawImage(GameImages.groundShadow, 166, 294, drawOffset);
			g.drawImage(GameImages.poseDFrames[4], 153, 176, drawOffset);
		}

		if (stage < 9) {
			updateFrame();
		}
	}

	public final void drawPoseD(Graphics g) {
		if (!GMIDlet.gameCanvas.levelBonus || !flagB)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 148, 306, drawOffset);
			g.drawImage(GameImages.poseEFrames[0], 152, 178, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 147, 306, drawOffset);
			g.drawImage(GameImages.poseEFrames[1], 155, 172, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 150, 306, drawOffset);
			g.drawImage(GameImages.poseEFrames[2], 156, 172, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 148, 306, drawOffset);
			g.drawImage(GameImages.poseEFrames[3], 154, 175, drawOffset);
		}

		if (stage < 7) {
			updateFrame();
		}
	}

	public final void drawPoseE(Graphics g) {
		if (!GMIDlet.gameCanvas.levelBonus || !flagF)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 145, 306, drawOffset);
			g.drawImage(GameImages.poseHFrames[0], 150, 180, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 147, 303, drawOffset);
			g.drawImage(GameImages.poseHFrames[1], 157, 173, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 148, 304, drawOffset);
			g.drawImage(GameImages.poseHFrames[2], 159, 178, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 147, 305, drawOffset);
			g.drawImage(GameImages.poseHFrames[3], 153, 161, drawOffset);
		}

		if (stage < 7) {
			updateFrame();
		}
	}

	public final void drawPoseF(Graphics g) {
		if (!GMIDlet.gameCanvas.levelBonus || !flagH)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 145, 306, drawOffset);
			g.drawImage(GameImages.poseFFrames[0], 150, 177, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 144, 298, drawOffset);
			g.drawImage(GameImages.poseFFrames[1], 142, 173, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 144, 298, drawOffset);
			g.drawImage(GameImages.poseFFrames[2], 140, 173, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 143, 305, drawOffset);
			g.drawImage(GameImages.poseFFrames[3], 141, 172, drawOffset);
		}

		if (stage < 7) {
			updateFrame();
		}
	}

	public final void drawPoseG(Graphics g) {
		if (!GMIDlet.gameCanvas.levelBonus || !flagJ)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 146, 305, drawOffset);
			g.drawImage(GameImages.poseIFrames[0], 151, 187, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 139, 297, drawOffset);
			g.drawImage(GameImages.poseIFrames[1], 139, 174, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 139, 297, drawOffset);
			g.drawImage(GameImages.poseIFrames[2], 137, 172, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 134, 297, drawOffset);
			g.drawImage(GameImages.poseIFrames[3], 125, 157, drawOffset);
		}

		if (stage < 7) {
			updateFrame();
		}
	}

	public final void drawPoseH(Graphics g) {
		if ((!GMIDlet.gameCanvas.inPlay) || (!flagR))
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 145, 306, drawOffset);
			g.drawImage(GameImages.poseKFrames[0], 148, 180, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 130, 297, drawOffset);
			g.drawImage(GameImages.poseKFrames[1], 91, 172, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 131, 299, drawOffset);
			g.drawImage(GameImages.poseKFrames[2], 125, 174, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 131, 300, drawOffset);
			g.drawImage(GameImages.poseKFrames[3], 128, 148, drawOffset);
		}

		if (stage < 7) {
			updateFrame();
		}
	}

	public final void drawPoseI(Graphics g) {
		if ((!GMIDlet.gameCanvas.inPlay) || (!flagT))
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 145, 306, drawOffset);
			g.drawImage(GameImages.poseLFrames[0], 143, 180, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 161, 294, drawOffset);
			g.drawImage(GameImages.poseLFrames[1], 157, 188, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 161, 293, drawOffset);
			g.drawImage(GameImages.poseLFrames[2], 157, 187, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 167, 296, drawOffset);
			g.drawImage(GameImages.poseLFrames[3], 157, 209, drawOffset);
		} else if (stage < 10) {
			g.drawImage(GameImages.groundShadow, 165, 296, drawOffset);
			g.drawImage(GameImages.poseLFrames[4], 156, 207, drawOffset);
		}

		if (stage < 9) {
			updateFrame();
		}
	}

	public final void drawPoseJ(Graphics g) {
		if (!GMIDlet.gameCanvas.levelBonus || !flagD)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 145, 306, drawOffset);
			g.drawImage(GameImages.poseGFrames[0], 148, 180, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 143, 297, drawOffset);
			g.drawImage(GameImages.poseGFrames[1], 144, 171, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 143, 297, drawOffset);
			g.drawImage(GameImages.poseGFrames[2], 140, 173, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 144, 298, drawOffset);
			g.drawImage(GameImages.poseGFrames[3], 135, 162, drawOffset);
		}

		if (stage < 7) {
			updateFrame();
		}
	}

	public final void drawPoseK(Graphics g) {
		if (!GMIDlet.gameCanvas.levelBonus || !flagL)
			return;
		visible = false;
		if (stage < 2)
		{
			if (GMIDlet.gameCanvas.myCountry)
				if ((GMIDlet.gameCanvas.oppSquad > 0) || (GMIDlet.gameCanvas.oppSquad == -8))
					GMIDlet.gameCanvas.playShotSound();

			g.drawImage(GameImages.groundShadow, 144, 305, drawOffset);
			g.drawImage(GameImages.poseJFrames[0], 148, 180, drawOffset);
		} else if (stage < 4) {
			g.drawImage(GameImages.groundShadow, 146, 306, drawOffset);
			g.drawImage(GameImages.poseJFrames[1], 161, 200, drawOffset);
		} else if (stage < 6) {
			GMIDlet.gameCanvas.squadNames = true;
			g.drawImage(GameImages.groundShadow, 146, 306, drawOffset);
			g.drawImage(GameImages.poseJFrames[2], 101, 194, drawOffset);
		} else if (stage < 8) {
			g.drawImage(GameImages.groundShadow, 147, 306, drawOffset);
			g.drawImage(GameImages.poseJFrames[3], 145, 195, drawOffset);
		}

		if (stage < 7) {
			updateFrame();
		}
	}

	private void updateFrame() {
		switch (GMIDlet.menuCanvas.anchor)
		{
		case 0:
			switch (GMIDlet.menuCanvas.leftFieldShown)
			{
			case 2:
				if (GMIDlet.gameCanvas.screenState % 2 == 0) stage += 1;
				break;
			case 3:
				if (GMIDlet.gameCanvas.screenState % 2 == 0) stage += 1;
				break;
			case 4:
				if (GMIDlet.gameCanvas.screenState % 2 == 0) stage += 1;
				break;
			case 5:
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			}
			break;
		case 1:
			switch (GMIDlet.menuCanvas.leftFieldShown)
			{
			case 2:
				if (GMIDlet.gameCanvas.levelScore == 0) {
					stage += 1; break;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) stage += 1;
				break;
			case 3:
				if (GMIDlet.gameCanvas.levelScore == 0) {
					stage += 1; break;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) stage += 1;
				break;
			case 4:
				if (GMIDlet.gameCanvas.levelScore == 0) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			case 5:
				if ((GMIDlet.gameCanvas.levelScore == 0) || 
					(GMIDlet.gameCanvas.levelScore == 4)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			case 10:
				if ((GMIDlet.gameCanvas.levelScore == 0) || 
					(GMIDlet.gameCanvas.levelScore == 4) || 
					(GMIDlet.gameCanvas.levelScore == 8)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			case 20:
				if ((GMIDlet.gameCanvas.levelScore == 0) || 
					(GMIDlet.gameCanvas.levelScore == 4) || 
					(GMIDlet.gameCanvas.levelScore == 8) || 
					(GMIDlet.gameCanvas.levelScore == 12) || 
					(GMIDlet.gameCanvas.levelScore == 16)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			}
			break;
		case 2:
			switch (GMIDlet.menuCanvas.leftFieldShown)
			{
			case 2:
				if (GMIDlet.gameCanvas.levelScore == 0) {
					stage += 1; break;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) stage += 1;
				break;
			case 3:
				if (GMIDlet.gameCanvas.levelScore == 0) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			case 4:
				if (GMIDlet.gameCanvas.levelScore == 0) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			case 5:
				if ((GMIDlet.gameCanvas.levelScore == 0) || 
					(GMIDlet.gameCanvas.levelScore == 4)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			case 10:
				if ((GMIDlet.gameCanvas.levelScore == 0) || 
					(GMIDlet.gameCanvas.levelScore == 4) || 
					(GMIDlet.gameCanvas.levelScore == 8)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) { stage += 1;
				} break;
			case 20:
				if ((GMIDlet.gameCanvas.levelScore == 0) || 
					(GMIDlet.gameCanvas.levelScore == 12) || 
					(GMIDlet.gameCanvas.levelScore == 16)) {
					stage += 1; return;
				}
				if (GMIDlet.gameCanvas.screenState % 2 == 0) stage += 1;
			}
		}
	}

	public final void reset()
	{
		visible = true;
		stage = 0;

		atPeak = false;
		frameIndex = 0;

		flagB = false;
		flagC = false;
		flagD = false;
		flagE = false;
		flagF = false;
		flagG = false;
		flagH = false;
		flagI = false;
		flagJ = false;
		flagK = false;
		flagL = false;
		flagM = false;
		flagN = false;
		flagO = false;
		flagP = false;
		flagQ = false;
		flagR = false;
		flagS = false;
		flagT = false;
		flagU = false;
	}
}
