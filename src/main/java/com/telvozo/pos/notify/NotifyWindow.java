/*
 * Borderless, always-on-top Swing notice: the constructor builds a coloured label at once, then on
 * the event thread sizes the window, places it, shows it and starts a one-shot timer that closes
 * it.
 */
package com.telvozo.pos.notify;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A small notice at a place of the screen, which closes itself (and its frame) after the delay.
 */
public class NotifyWindow extends JWindow {

    /**
     * delay is in milliseconds; when it runs out the timer disposes the owner frame, and disposing
     * a frame also disposes the windows it owns, this one included.
     */
    public NotifyWindow(final JFrame frame, final NotifyType type, final String message, final int delay, final NPosition position) {
        super(frame);
        // HTML lets the label break lines: each \n becomes <br>; the message is not escaped, so <
        // or & in it is read as markup.
        final JLabel label = new JLabel("<html>" + message.replace("\n", "<br>") + "</html>");
        label.setOpaque(true);
        label.setBackground(type.color);
        label.setForeground(java.awt.Color.WHITE);
        label.setBorder(BorderFactory.createEmptyBorder(12, 18, 12, 18));
        this.getContentPane().add(label);
        this.setAlwaysOnTop(true);
        // Packing, placing and showing run later on the Swing event thread, so the constructor
        // returns at once.
        SwingUtilities.invokeLater(() -> {
            this.pack();
            if (position == NPosition.TOP_RIGHT) {
                final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
                // 10 px from the right edge and 10 px from the top: on a 1920 px wide screen a 300
                // px wide notice sits at x 1610.
                this.setLocation(screen.width - this.getWidth() - 10, 10);
            } else {
                // null centres the window on the screen, for every position other than TOP_RIGHT.
                this.setLocationRelativeTo(null);
            }
            this.setVisible(true);
            final Timer timer = new Timer(delay, e -> frame.dispose());
            timer.setRepeats(false);
            timer.start();
        });
    }
}
