package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

/**
 * Each triggerTimerN handles timed task N; handlers that re-arm themselves pass their own number
 * back to addTimedTask. Every handler swaps Variables.firstSprite to the task's sprite and
 * restores the previous value before returning, so nested calls see the right sprite and the
 * caller's context survives.
 */
public final class TimerEventHandler implements IUpdatable {
  private GameManager myManager;
  /**
   * Three-stage sequence keyed on NumProp[1], which goes 0 → 2880 → 5760, one stage per firing.
   * Any other value does nothing and schedules nothing, so the chain stops there.
   */
  private final void triggerTimer126(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    if (((Variables.firstSprite.NumProp[1] == 0L))) {
      {
        BasicSpriteLinkIterator bsli3 = GameManager.groupsArray[24].linkIterator();
        while (bsli3.hasNext()) {
          BasicSprite e1 = bsli3.next();
          if (GameManager.isVisibleToLogic(e1)) {
            {
              Variables.groupElementIndex = e1;
              // Passing the sprite's own TintRed/Green/Blue keeps its colour; only the remaining
              // tint arguments take effect. Only sprites that pass isVisibleToLogic are touched.
              Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

            }
          }
        }
      }
      {
        BasicSpriteLinkIterator bsli4 = GameManager.groupsArray[31].linkIterator();
        while (bsli4.hasNext()) {
          BasicSprite e2 = bsli4.next();
          if (GameManager.isVisibleToLogic(e2)) {
            {
              Variables.groupElementIndex = e2;
              Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

            }
          }
        }
      }
      {
        BasicSpriteLinkIterator bsli5 = GameManager.groupsArray[33].linkIterator();
        while (bsli5.hasNext()) {
          BasicSprite e3 = bsli5.next();
          if (GameManager.isVisibleToLogic(e3)) {
            {
              Variables.groupElementIndex = e3;
              Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

            }
          }
        }
      }
      {
        BasicSpriteLinkIterator bsli6 = GameManager.groupsArray[34].linkIterator();
        while (bsli6.hasNext()) {
          BasicSprite e4 = bsli6.next();
          if (GameManager.isVisibleToLogic(e4)) {
            {
              Variables.groupElementIndex = e4;
              Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

            }
          }
        }
      }
      // The stage is advanced before re-arming, so the next firing takes the following branch.
      Variables.firstSprite.NumProp[1] = Variables.firstSprite.NumProp[1] + 2880 ;
      Actions.addTimedTask(126, Variables.firstSprite, 180, false);
    }
    else {
      if (((Variables.firstSprite.NumProp[1] == 2880L))) {
        {
          BasicSpriteLinkIterator bsli29 = GameManager.groupsArray[16].linkIterator();
          while (bsli29.hasNext()) {
            BasicSprite e7 = bsli29.next();
            if (GameManager.isVisibleToLogic(e7)) {
              {
                Variables.groupElementIndex = e7;
                Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

              }
            }
          }
        }
        Variables.firstSprite.NumProp[1] = Variables.firstSprite.NumProp[1] + 2880 ;
        // The second gap is 160, shorter than the 180 after stage 0.
        Actions.addTimedTask(126, Variables.firstSprite, 160, false);
      }
      else {
        if (((Variables.firstSprite.NumProp[1] == 5760L))) {
          {
            BasicSpriteLinkIterator bsli53 = GameManager.groupsArray[21].linkIterator();
            while (bsli53.hasNext()) {
              BasicSprite e10 = bsli53.next();
              if (GameManager.isVisibleToLogic(e10)) {
                {
                  Variables.groupElementIndex = e10;
                  Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

                }
              }
            }
          }
          {
            BasicSpriteLinkIterator bsli54 = GameManager.groupsArray[23].linkIterator();
            while (bsli54.hasNext()) {
              BasicSprite e11 = bsli54.next();
              if (GameManager.isVisibleToLogic(e11)) {
                {
                  Variables.groupElementIndex = e11;
                  Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

                }
              }
            }
          }
          {
            BasicSpriteLinkIterator bsli55 = GameManager.groupsArray[39].linkIterator();
            while (bsli55.hasNext()) {
              BasicSprite e12 = bsli55.next();
              if (GameManager.isVisibleToLogic(e12)) {
                {
                  Variables.groupElementIndex = e12;
                  Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

                }
              }
            }
          }
          {
            BasicSpriteLinkIterator bsli56 = GameManager.groupsArray[546].linkIterator();
            while (bsli56.hasNext()) {
              BasicSprite e13 = bsli56.next();
              if (GameManager.isVisibleToLogic(e13)) {
                {
                  Variables.groupElementIndex = e13;
                  Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

                }
              }
            }
          }
          // The last stage does not re-arm, so task 126 ends here once this sprite and the members
          // of group 338 are destroyed.
          Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
          {
            BasicSpriteLinkIterator bsli57 = GameManager.groupsArray[338].linkIterator();
            while (bsli57.hasNext()) {
              BasicSprite e14 = bsli57.next();
              if (GameManager.isVisibleToLogic(e14)) {
                {
                  Variables.groupElementIndex = e14;
                  Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);

                }
              }
            }
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  /**
   * Stops group 539, then sets NumProp[6] and NumProp[3] on group 520 based on where NumProp[10]
   * falls relative to 2880 and NumProp[20].
   */
  private final void triggerTimer127(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      BasicSpriteLinkIterator bsli58 = GameManager.groupsArray[539].linkIterator();
      while (bsli58.hasNext()) {
        BasicSprite e15 = bsli58.next();
        if (GameManager.isVisibleToLogic(e15)) {
          {
            Variables.groupElementIndex = e15;
            CustomEventHandler._stop__539(Variables.groupElementIndex );
          }
        }
      }
    }
    {
      BasicSpriteLinkIterator bsli59 = GameManager.groupsArray[520].linkIterator();
      while (bsli59.hasNext()) {
        BasicSprite e16 = bsli59.next();
        if (GameManager.isVisibleToLogic(e16)) {
          {
            Variables.groupElementIndex = e16;
            {
              // Setting both properties to -2880 first makes any later assignment of 2880 or 0 a
              // change, so its variableChangedEvent fires even if the value matches the one from
              // before this task.
              BasicSprite currSprite = Variables.groupElementIndex;
              int oldValue = Variables.groupElementIndex.NumProp[6];
              Variables.groupElementIndex.NumProp[6] = -2880 ;
              if (oldValue != Variables.groupElementIndex.NumProp[6]) {
                BasicCanvas.Canvas.variableChangedEvent(5, currSprite);
              }
            }
          }
        }
      }
    }
    {
      BasicSpriteLinkIterator bsli60 = GameManager.groupsArray[520].linkIterator();
      while (bsli60.hasNext()) {
        BasicSprite e17 = bsli60.next();
        if (GameManager.isVisibleToLogic(e17)) {
          {
            Variables.groupElementIndex = e17;
            {
              BasicSprite currSprite = Variables.groupElementIndex;
              int oldValue = Variables.groupElementIndex.NumProp[3];
              Variables.groupElementIndex.NumProp[3] = -2880 ;
              if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                BasicCanvas.Canvas.variableChangedEvent(6, currSprite);
              }
            }
          }
        }
      }
    }
    // Written directly, so no variableChangedEvent fires for NumProp[11] or NumProp[13].
    Variables.firstSprite.NumProp[11] = 0;
    Variables.firstSprite.NumProp[13] = 0;
    // Both become 2880 when NumProp[10] lies strictly between 2880 and NumProp[20]. If NumProp[10]
    // is below 2880 or above NumProp[20], no branch matches and both stay at -2880.
    if ((((Variables.firstSprite.NumProp[10] > 2880L) && ((long)Variables.firstSprite.NumProp[10] < Variables.firstSprite.NumProp[20])))) {
      {
        BasicSpriteLinkIterator bsli61 = GameManager.groupsArray[520].linkIterator();
        while (bsli61.hasNext()) {
          BasicSprite e18 = bsli61.next();
          if (GameManager.isVisibleToLogic(e18)) {
            {
              Variables.groupElementIndex = e18;
              {
                BasicSprite currSprite = Variables.groupElementIndex;
                int oldValue = Variables.groupElementIndex.NumProp[6];
                Variables.groupElementIndex.NumProp[6] = 2880 ;
                if (oldValue != Variables.groupElementIndex.NumProp[6]) {
                  BasicCanvas.Canvas.variableChangedEvent(5, currSprite);
                }
              }
            }
          }
        }
      }
      {
        BasicSpriteLinkIterator bsli62 = GameManager.groupsArray[520].linkIterator();
        while (bsli62.hasNext()) {
          BasicSprite e19 = bsli62.next();
          if (GameManager.isVisibleToLogic(e19)) {
            {
              Variables.groupElementIndex = e19;
              {
                BasicSprite currSprite = Variables.groupElementIndex;
                int oldValue = Variables.groupElementIndex.NumProp[3];
                Variables.groupElementIndex.NumProp[3] = 2880 ;
                if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                  BasicCanvas.Canvas.variableChangedEvent(6, currSprite);
                }
              }
            }
          }
        }
      }
    }
    else {
      // Checked before the NumProp[20] case, so when NumProp[10] and NumProp[20] both equal 2880
      // this branch applies: NumProp[6]=0, NumProp[3]=2880.
      if (((Variables.firstSprite.NumProp[10] == 2880L))) {
        {
          BasicSpriteLinkIterator bsli63 = GameManager.groupsArray[520].linkIterator();
          while (bsli63.hasNext()) {
            BasicSprite e20 = bsli63.next();
            if (GameManager.isVisibleToLogic(e20)) {
              {
                Variables.groupElementIndex = e20;
                {
                  BasicSprite currSprite = Variables.groupElementIndex;
                  int oldValue = Variables.groupElementIndex.NumProp[6];
                  Variables.groupElementIndex.NumProp[6] = 0 ;
                  if (oldValue != Variables.groupElementIndex.NumProp[6]) {
                    BasicCanvas.Canvas.variableChangedEvent(5, currSprite);
                  }
                }
              }
            }
          }
        }
        {
          BasicSpriteLinkIterator bsli64 = GameManager.groupsArray[520].linkIterator();
          while (bsli64.hasNext()) {
            BasicSprite e21 = bsli64.next();
            if (GameManager.isVisibleToLogic(e21)) {
              {
                Variables.groupElementIndex = e21;
                {
                  BasicSprite currSprite = Variables.groupElementIndex;
                  int oldValue = Variables.groupElementIndex.NumProp[3];
                  Variables.groupElementIndex.NumProp[3] = 2880 ;
                  if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                    BasicCanvas.Canvas.variableChangedEvent(6, currSprite);
                  }
                }
              }
            }
          }
        }
      }
      else {
        // Mirror of the previous case: NumProp[6]=2880, NumProp[3]=0.
        if ((((long)Variables.firstSprite.NumProp[10] == Variables.firstSprite.NumProp[20]))) {
          {
            BasicSpriteLinkIterator bsli65 = GameManager.groupsArray[520].linkIterator();
            while (bsli65.hasNext()) {
              BasicSprite e22 = bsli65.next();
              if (GameManager.isVisibleToLogic(e22)) {
                {
                  Variables.groupElementIndex = e22;
                  {
                    BasicSprite currSprite = Variables.groupElementIndex;
                    int oldValue = Variables.groupElementIndex.NumProp[6];
                    Variables.groupElementIndex.NumProp[6] = 2880 ;
                    if (oldValue != Variables.groupElementIndex.NumProp[6]) {
                      BasicCanvas.Canvas.variableChangedEvent(5, currSprite);
                    }
                  }
                }
              }
            }
          }
          {
            BasicSpriteLinkIterator bsli66 = GameManager.groupsArray[520].linkIterator();
            while (bsli66.hasNext()) {
              BasicSprite e23 = bsli66.next();
              if (GameManager.isVisibleToLogic(e23)) {
                {
                  Variables.groupElementIndex = e23;
                  {
                    BasicSprite currSprite = Variables.groupElementIndex;
                    int oldValue = Variables.groupElementIndex.NumProp[3];
                    Variables.groupElementIndex.NumProp[3] = 0 ;
                    if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                      BasicCanvas.Canvas.variableChangedEvent(6, currSprite);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer128(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    // Direct write, so no variableChangedEvent.
    Variables.firstSprite.NumProp[0] = 2880 ;
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer129(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
    {
      BasicSpriteLinkIterator bsli96 = GameManager.groupsArray[552].linkIterator();
      while (bsli96.hasNext()) {
        BasicSprite e33 = bsli96.next();
        if (GameManager.isVisibleToLogic(e33)) {
          {
            Variables.groupElementIndex = e33;
            Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);

          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer130(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    CustomEventHandler._init__36(Variables.firstSprite );
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer131(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 9, false);
    Variables.firstSprite = tempsV;
  }

  /**
   * Flips both scale speeds on every firing and re-arms itself, so the sprite alternates between
   * growing and shrinking. The period is re-read from NumProp[3] each time, so changing NumProp[3]
   * takes effect at the next firing.
   */
  private final void triggerTimer132(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    Actions.setScaleSpeed(Variables.firstSprite, (int) (0L - Variables.firstSprite.myPhysicalSprite.XScaleSpeed) + 0, (int) (0L - Variables.firstSprite.myPhysicalSprite.YScaleSpeed) + 0);
    Actions.addTimedTask(132, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer133(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      BasicSprite currSprite = Variables.firstSprite;
      int oldValue = Variables.firstSprite.NumProp[3];
      // The change event fires only if the sum actually differs from the old value.
      Variables.firstSprite.NumProp[3] = Variables.firstSprite.NumProp[3] + 28800 ;
      if (oldValue != Variables.firstSprite.NumProp[3]) {
        BasicCanvas.Canvas.variableChangedEvent(2, currSprite);
      }
    }
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer135(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      BasicSpriteLinkIterator bsli117 = GameManager.groupsArray[8].linkIterator();
      while (bsli117.hasNext()) {
        BasicSprite e40 = bsli117.next();
        if (GameManager.isVisibleToLogic(e40)) {
          {
            Variables.groupElementIndex = e40;
            {
              BasicSprite currSprite = Variables.groupElementIndex;
              int oldValue = Variables.groupElementIndex.NumProp[3];
              Variables.groupElementIndex.NumProp[3] = Variables.groupElementIndex.NumProp[3] + 2880 ;
              if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                BasicCanvas.Canvas.variableChangedEvent(2, currSprite);
              }
            }
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer134(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    CustomEventHandler._on_done__10(Variables.firstSprite );
    Variables.firstSprite = tempsV;
  }

  /**
   * Creates a ball on every firing, but re-arms only while NumProp[1] is 2880.
   */
  private final void triggerTimer136(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    CustomEventHandler._create_ball__14(Variables.firstSprite );
    if (((Variables.firstSprite.NumProp[1] == 2880L))) {
      {
        // The product is taken in long before dividing, so large values cannot overflow int.
        // Example: NumProp[0]=1000000 and NumProp[5]=5000 give 5e9, beyond int range; divided by
        // 2880 that is 1736111.
        Actions.addTimedTask(136, Variables.firstSprite, Defines.unPrecise(((long)Variables.firstSprite.NumProp[0] * Variables.firstSprite.NumProp[5]) / 2880L), false);
        // Task 136 has already been re-armed above, so after NumProp[1] is cleared one more firing
        // still runs: it creates one more ball and then stops.
        if ((((long)Variables.firstSprite.NumProp[3] == Variables.firstSprite.NumProp[4]))) {
          {
            Variables.firstSprite.NumProp[1] = 0 ;
            // 23040/2880 is 8, so the delay is 8·NumProp[0] + NumProp[2] before unPrecise.
            // Example: NumProp[0]=2880, NumProp[2]=1440 gives 23040+1440 = 24480.
            Actions.addTimedTask(137, Variables.firstSprite, Defines.unPrecise((((long)Variables.firstSprite.NumProp[0] * 23040) / 2880L)+Variables.firstSprite.NumProp[2]), false);
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer137(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      // Members of group 593 are destroyed before _start__14 runs again for this sprite.
      BasicSpriteLinkIterator bsli124 = GameManager.groupsArray[593].linkIterator();
      while (bsli124.hasNext()) {
        BasicSprite e45 = bsli124.next();
        if (GameManager.isVisibleToLogic(e45)) {
          {
            Variables.groupElementIndex = e45;
            Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);

          }
        }
      }
    }
    CustomEventHandler._start__14(Variables.firstSprite );
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer139(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    // Goes up by 14400 per firing and re-arms every 70 while the total is at most 288000. Starting
    // from 0, the 20th firing reaches exactly 288000 and still re-arms. The 21st reaches 302400
    // and stops.
    Variables.global_intVolatile[320] = Variables.global_intVolatile[320] + 14400 ;
    // These map entries hold the same values that are passed to _progressUpdate__1 on the next
    // line.
    CustomEventHandler.customEventArgs.put("progress_563f", Variables.global_intVolatile[320]);
    CustomEventHandler.customEventArgs.put("roomToLoad_563f", 0L);
    CustomEventHandler._progressUpdate__1(Variables.firstSprite, Variables.global_intVolatile[320], 0L );
    if (((Variables.global_intVolatile[320] <= 288000L))) {
      {
        Actions.addTimedTask(139, Variables.firstSprite, 70, false);
      }
    }
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer138(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(5760L), false, false);
    Variables.firstSprite = tempsV;
  }

  private final void triggerTimer140(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      // Group 610 gets _FadeOut__610 before group 607 gets _FadeOut__607. Only members that pass
      // isVisibleToLogic are affected.
      BasicSpriteLinkIterator bsli136 = GameManager.groupsArray[610].linkIterator();
      while (bsli136.hasNext()) {
        BasicSprite e49 = bsli136.next();
        if (GameManager.isVisibleToLogic(e49)) {
          {
            Variables.groupElementIndex = e49;
            CustomEventHandler._FadeOut__610(Variables.groupElementIndex );
          }
        }
      }
    }
    {
      BasicSpriteLinkIterator bsli137 = GameManager.groupsArray[607].linkIterator();
      while (bsli137.hasNext()) {
        BasicSprite e50 = bsli137.next();
        if (GameManager.isVisibleToLogic(e50)) {
          {
            Variables.groupElementIndex = e50;
            CustomEventHandler._FadeOut__607(Variables.groupElementIndex );
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

}
