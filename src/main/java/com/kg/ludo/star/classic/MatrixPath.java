/*
 * Fills the four static lists al1 to al4 in PlayScreen with integer cell codes, one list per
 * track. Every list gets 58 codes: the same 52-code loop, started at a different point in each
 * list, then 6 codes that appear only in that list. The starting points are 13 apart in the loop
 * (al1 indices 0, 13, 26 and 39), so the four starts split the 52 codes into equal quarters. The
 * position of a code in a list is its order along that track, and index 57 is the last cell of
 * each list.
 */
package com.kg.ludo.star.classic;

public class MatrixPath {
    /**
     * Appends without clearing, so it expects all four lists to be empty; each call adds 58 codes
     * to each list. The order of the add calls is the order of the track, so moving or dropping a
     * line shifts every later index in that list.
     */
    public static void getPosition()
    {
        //Move to path direction
        PlayScreen.al1.add(6);
        // Index 1 of al1. With the 6 at index 0, these 52 adds, down to the 7 below, are the
        // shared loop that the other three lists repeat from other starting points.
        PlayScreen.al1.add(16);
        PlayScreen.al1.add(26);
        PlayScreen.al1.add(36);
        PlayScreen.al1.add(46);
        PlayScreen.al1.add(56);
        PlayScreen.al1.add(65);
        PlayScreen.al1.add(64);
        PlayScreen.al1.add(63);
        PlayScreen.al1.add(62);
        PlayScreen.al1.add(61);
        PlayScreen.al1.add(60);
        PlayScreen.al1.add(70);
        PlayScreen.al1.add(80);
        // Index 13 of al1. This 80 is where al2 starts its loop.
        PlayScreen.al1.add(81);
        PlayScreen.al1.add(82);
        PlayScreen.al1.add(83);
        PlayScreen.al1.add(84);
        PlayScreen.al1.add(85);
        PlayScreen.al1.add(96);
        PlayScreen.al1.add(106);
        PlayScreen.al1.add(116);
        PlayScreen.al1.add(126);
        PlayScreen.al1.add(136);
        PlayScreen.al1.add(146);
        PlayScreen.al1.add(147);
        PlayScreen.al1.add(148);
        // Index 26 of al1. al3 begins its loop at this 148.
        PlayScreen.al1.add(138);
        PlayScreen.al1.add(128);
        PlayScreen.al1.add(118);
        PlayScreen.al1.add(108);
        PlayScreen.al1.add(98);
        PlayScreen.al1.add(89);
        PlayScreen.al1.add(810);
        PlayScreen.al1.add(811);
        PlayScreen.al1.add(812);
        PlayScreen.al1.add(813);
        PlayScreen.al1.add(814);
        PlayScreen.al1.add(714);
        // Index 39 of al1. al4 begins its loop at this 614.
        PlayScreen.al1.add(614);
        PlayScreen.al1.add(613);
        PlayScreen.al1.add(612);
        PlayScreen.al1.add(611);
        PlayScreen.al1.add(610);
        PlayScreen.al1.add(69);
        PlayScreen.al1.add(58);
        PlayScreen.al1.add(48);
        PlayScreen.al1.add(38);
        PlayScreen.al1.add(28);
        PlayScreen.al1.add(18);
        PlayScreen.al1.add(8);
        // Index 51 is the code just before al1's start 6, so the loop part ends one step short of
        // returning to where it began.
        PlayScreen.al1.add(7);

        //Win path direction
        PlayScreen.al1.add(17);
        // Indices 52 to 57 of al1 leave the shared loop. None of these six codes is added to any
        // other list, and the 67 at index 57 is the end of al1.
        PlayScreen.al1.add(27);
        PlayScreen.al1.add(37);
        PlayScreen.al1.add(47);
        PlayScreen.al1.add(57);
        PlayScreen.al1.add(67);

        //Move to path direction
        PlayScreen.al2.add(80);
        PlayScreen.al2.add(81);
        PlayScreen.al2.add(82);
        PlayScreen.al2.add(83);
        PlayScreen.al2.add(84);
        PlayScreen.al2.add(85);
        PlayScreen.al2.add(96);
        PlayScreen.al2.add(106);
        PlayScreen.al2.add(116);
        PlayScreen.al2.add(126);
        PlayScreen.al2.add(136);
        PlayScreen.al2.add(146);
        PlayScreen.al2.add(147);
        PlayScreen.al2.add(148);
        PlayScreen.al2.add(138);
        PlayScreen.al2.add(128);
        PlayScreen.al2.add(118);
        PlayScreen.al2.add(108);
        PlayScreen.al2.add(98);
        PlayScreen.al2.add(89);
        PlayScreen.al2.add(810);
        PlayScreen.al2.add(811);
        PlayScreen.al2.add(812);
        PlayScreen.al2.add(813);
        PlayScreen.al2.add(814);
        PlayScreen.al2.add(714);
        PlayScreen.al2.add(614);
        PlayScreen.al2.add(613);
        PlayScreen.al2.add(612);
        PlayScreen.al2.add(611);
        PlayScreen.al2.add(610);
        PlayScreen.al2.add(69);
        PlayScreen.al2.add(58);
        PlayScreen.al2.add(48);
        PlayScreen.al2.add(38);
        PlayScreen.al2.add(28);
        PlayScreen.al2.add(18);
        PlayScreen.al2.add(8);
        PlayScreen.al2.add(7);
        PlayScreen.al2.add(6);
        PlayScreen.al2.add(16);
        PlayScreen.al2.add(26);
        PlayScreen.al2.add(36);
        PlayScreen.al2.add(46);
        PlayScreen.al2.add(56);
        PlayScreen.al2.add(65);
        PlayScreen.al2.add(64);
        PlayScreen.al2.add(63);
        PlayScreen.al2.add(62);
        PlayScreen.al2.add(61);
        PlayScreen.al2.add(60);
        // Index 51 is the cell before al2's start 80 and closes the loop part.
        PlayScreen.al2.add(70);
        // Indices 52 to 57 belong to al2 alone and end at 76.
        PlayScreen.al2.add(71);
        PlayScreen.al2.add(72);
        PlayScreen.al2.add(73);
        PlayScreen.al2.add(74);
        PlayScreen.al2.add(75);
        PlayScreen.al2.add(76);


        //move to path direction
        PlayScreen.al3.add(148);
        PlayScreen.al3.add(138);
        PlayScreen.al3.add(128);
        PlayScreen.al3.add(118);
        PlayScreen.al3.add(108);
        PlayScreen.al3.add(98);
        PlayScreen.al3.add(89);
        PlayScreen.al3.add(810);
        PlayScreen.al3.add(811);
        PlayScreen.al3.add(812);
        PlayScreen.al3.add(813);
        PlayScreen.al3.add(814);
        PlayScreen.al3.add(714);
        PlayScreen.al3.add(614);
        PlayScreen.al3.add(613);
        PlayScreen.al3.add(612);
        PlayScreen.al3.add(611);
        PlayScreen.al3.add(610);
        PlayScreen.al3.add(69);
        PlayScreen.al3.add(58);
        PlayScreen.al3.add(48);
        PlayScreen.al3.add(38);
        PlayScreen.al3.add(28);
        PlayScreen.al3.add(18);
        PlayScreen.al3.add(8);
        PlayScreen.al3.add(7);
        PlayScreen.al3.add(6);
        PlayScreen.al3.add(16);
        PlayScreen.al3.add(26);
        PlayScreen.al3.add(36);
        PlayScreen.al3.add(46);
        PlayScreen.al3.add(56);
        PlayScreen.al3.add(65);
        PlayScreen.al3.add(64);
        PlayScreen.al3.add(63);
        PlayScreen.al3.add(62);
        PlayScreen.al3.add(61);
        PlayScreen.al3.add(60);
        PlayScreen.al3.add(70);
        PlayScreen.al3.add(80);
        PlayScreen.al3.add(81);
        PlayScreen.al3.add(82);
        PlayScreen.al3.add(83);
        PlayScreen.al3.add(84);
        PlayScreen.al3.add(85);
        PlayScreen.al3.add(96);
        PlayScreen.al3.add(106);
        PlayScreen.al3.add(116);
        PlayScreen.al3.add(126);
        PlayScreen.al3.add(136);
        PlayScreen.al3.add(146);
        PlayScreen.al3.add(147);
        // After 147 at index 51, the track turns off the loop into six codes found only in al3,
        // ending with 87.
        PlayScreen.al3.add(137);
        PlayScreen.al3.add(127);
        PlayScreen.al3.add(117);
        PlayScreen.al3.add(107);
        PlayScreen.al3.add(97);
        PlayScreen.al3.add(87);

        //Move to path direction
        PlayScreen.al4.add(614);
        PlayScreen.al4.add(613);
        PlayScreen.al4.add(612);
        PlayScreen.al4.add(611);
        PlayScreen.al4.add(610);
        PlayScreen.al4.add(69);
        PlayScreen.al4.add(58);
        PlayScreen.al4.add(48);
        PlayScreen.al4.add(38);
        PlayScreen.al4.add(28);
        PlayScreen.al4.add(18);
        PlayScreen.al4.add(8);
        PlayScreen.al4.add(7);
        PlayScreen.al4.add(6);
        PlayScreen.al4.add(16);
        PlayScreen.al4.add(26);
        PlayScreen.al4.add(36);
        PlayScreen.al4.add(46);
        PlayScreen.al4.add(56);
        PlayScreen.al4.add(65);
        PlayScreen.al4.add(64);
        PlayScreen.al4.add(63);
        PlayScreen.al4.add(62);
        PlayScreen.al4.add(61);
        PlayScreen.al4.add(60);
        PlayScreen.al4.add(70);
        PlayScreen.al4.add(80);
        PlayScreen.al4.add(81);
        PlayScreen.al4.add(82);
        PlayScreen.al4.add(83);
        PlayScreen.al4.add(84);
        PlayScreen.al4.add(85);
        PlayScreen.al4.add(96);
        PlayScreen.al4.add(106);
        PlayScreen.al4.add(116);
        PlayScreen.al4.add(126);
        PlayScreen.al4.add(136);
        PlayScreen.al4.add(146);
        PlayScreen.al4.add(147);
        PlayScreen.al4.add(148);
        PlayScreen.al4.add(138);
        PlayScreen.al4.add(128);
        PlayScreen.al4.add(118);
        PlayScreen.al4.add(108);
        PlayScreen.al4.add(98);
        PlayScreen.al4.add(89);
        PlayScreen.al4.add(810);
        PlayScreen.al4.add(811);
        PlayScreen.al4.add(812);
        PlayScreen.al4.add(813);
        PlayScreen.al4.add(814);
        PlayScreen.al4.add(714);
        // From index 52 on, after 714 at index 51, the track leaves the loop through 713 down to
        // 78, codes that only al4 uses.
        PlayScreen.al4.add(713);
        PlayScreen.al4.add(712);
        PlayScreen.al4.add(711);
        PlayScreen.al4.add(710);
        PlayScreen.al4.add(79);
        PlayScreen.al4.add(78);

    }

}
